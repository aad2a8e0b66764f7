/**
 * Stand-in for {@code ln.base_util}, a module of the larger program that is not here; it is empty,
 * since {@code ln.base_concurrency} requires it but uses none of its members.
 */
module ln.base_util {
}
