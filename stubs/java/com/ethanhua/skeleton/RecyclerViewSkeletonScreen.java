// Stand-in for com.ethanhua.skeleton (Skeleton): the app only declares a field of this type.
package com.ethanhua.skeleton;

/**
 * Empty here, while Skeleton's screen has show() and hide().
 */
public class RecyclerViewSkeletonScreen {
}
