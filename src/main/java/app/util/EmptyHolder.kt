/*
 * Declares EmptyHolder, a class with no properties, methods or parameters.
 */
package app.util

class EmptyHolder
