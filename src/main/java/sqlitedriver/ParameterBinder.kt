package sqlitedriver

internal interface ParameterBinder {
    fun bindString(index: Int, string: String?)
    fun bindLong(index: Int, long: Long?)
}
