/*
 * Contract for objects that take their dependencies from an untyped component.
 */
package net.torvitec.exchanger.dependency

interface DependencyAware {


    fun injectDependencies(component: Any)
}
