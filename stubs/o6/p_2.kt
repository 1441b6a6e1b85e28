// Stand-in for the JSON library's unsafe allocator (o6.p_2): makes an object of a class without running a constructor.
package o6

abstract class p_2 {
    /** Throws for a class that can't have instances, such as an interface or an abstract class. */
    abstract fun a(c: Class<*>): Any?

    companion object {
        @JvmField
        val a: p_2 = object : p_2() {
            private val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
                .apply { isAccessible = true }.get(null)
            private val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)

            override fun a(c: Class<*>): Any? = allocate.invoke(unsafe, c)
        }
    }
}
