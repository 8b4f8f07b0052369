/*
 * Describes an initializer by a name, a class-name string and the names of its dependencies, which
 * default to none.
 */
package ir.dorravo.internal.j

class InitializerDescriptor(val name: String,
                            val initializerClass: String,
                            val dependencies: List<String> = emptyList())
