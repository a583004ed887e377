// Stand-in for the component framework's scope annotation: marks an interface as served per module.
package uz

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ModuleScope
