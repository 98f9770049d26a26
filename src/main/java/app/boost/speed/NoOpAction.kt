/*
 * A callback that takes nothing and does nothing when invoked.
 */
package app.boost.speed

class NoOpAction : () -> Unit {
    override fun invoke() {}
}
