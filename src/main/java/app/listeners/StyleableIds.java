/*
 * Holds one public constant array of four attribute resource ids for the package.
 */
package app.listeners;

public final class StyleableIds {
    // Attribute resource ids
    public static final int[] attrIds = {2130968576, 2130968577, 2130968578, 2130968579};
}
