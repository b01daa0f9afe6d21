package app.singleton

/**
 * Exposes PrivarelVehicleTypeValueSerializer through a plain function type, returning the same
 * object on every call.
 */
object SingletonFactory : () -> Any {
    override fun invoke(): Any {
        return PrivarelVehicleTypeValueSerializer.INSTANCE
    }
}
