/*
 * Declares ViewContract, a marker interface with no members of its own.
 */
package app.ui.fragment.contract

interface ViewContract
