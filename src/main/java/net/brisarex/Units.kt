/*
 * Converts minutes, hours and megabytes to Long, multiplying in Long so large inputs do not
 * overflow Int.
 */
package net.brisarex

fun minutesToMillis(minutes: Int): Long = minutes * 60_000L

fun hoursToMillis(hours: Int): Long = hours * 3_600_000L

fun mbToBytes(mb: Int): Long = mb * 1024L * 1024L
