/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package android.support.v7.widget;

class z
{
}
