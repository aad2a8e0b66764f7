/**
 * {@code base_concurrency} is an open module that depends on {@code base_util} and exports the package
 * {@code ln.base_concurrency}, which contains classes for concurrency.
 */
open module ln.base_concurrency {
    requires ln.base_util;
    requires org.jetbrains.annotations;

    // Only this package is exported, but the open module allows deep reflection on all of its
    // packages.
    exports ln.base_concurrency;
}
