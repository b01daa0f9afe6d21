package ui.component

/**
 * No-op callback that ignores its boolean argument.
 */
object BooleanIgnoreLambda2 : (kotlin.Boolean) -> kotlin.Unit {
    /**
     * The boolean is never read.
     */
    override operator fun invoke(p1: kotlin.Boolean): kotlin.Unit {
        return Unit
    }
}
