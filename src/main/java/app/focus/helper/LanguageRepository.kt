/*
 * Declares an empty class with no members or behaviour.
 */
package app.focus.helper

class LanguageRepository
