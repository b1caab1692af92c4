// Stands in for me.toptas.fancyshowcase.FocusShape (FancyShowCaseView library, not served by the
// registries this build reaches): the shape of the hole a showcase leaves around its focused view.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
