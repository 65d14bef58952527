/*
 * Declares an empty public final class with no fields or methods.
 */
package by.ai91.lyfoes;

public final class ConfigHolder
{
}
