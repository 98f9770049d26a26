/*
 * Empty marker type. LruDiskCache's TouchTask accepts one in a constructor and ignores it.
 */
package app.landing.cache;

public class CacheEntryTag {}
