package app.ui.colors;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Shared ARGB color constants. Each value is the packed long from ColorKt.Color, and the top byte
 * is alpha: 0xFF is fully opaque and 0x00 is fully transparent.
 */
public abstract class ColorPalette {
    /**
     * Alpha 0x00 makes both of these invisible whatever their RGB bits. They differ only in RGB,
     * which shows when blending or animating toward them.
     */
    public static final long TransparentWhite = ColorKt.Color(0x00FFFFFF);
    public static final long Transparent = ColorKt.Color(0x00000000);

    /**
     * Every constant below has alpha 0xFF. Choose by hex value rather than by name. For example,
     * Steel and Mist both hold 0xFF8C0041, and changing one leaves the other as it is.
     */
    public static final long Grey = ColorKt.Color(0xFF7D7D7DL);

    public static final long SteelBlue = ColorKt.Color(0xFF364A77L);

    public static final long Rose     = ColorKt.Color(0xFFA9004FL);

    public static final long Black = ColorKt.Color(0xFF000000L);
    public static final long DarkGrey = ColorKt.Color(0xFF222222L);
    public static final long LightGreen = ColorKt.Color(0xFFA3FF90L);
    public static final long Charcoal = ColorKt.Color(0xFF333333L);
    public static final long DarkCharcoal = ColorKt.Color(0xFF2E2E2EL);
    public static final long OffWhite = ColorKt.Color(0xFFF6F6F6L);

    public static final long Navy      = ColorKt.Color(0xFF092A75L);
    public static final long Pink      = ColorKt.Color(0xFFFA90A1L);
    public static final long LightGrey = ColorKt.Color(0xFFECECECL);
    public static final long DarkGreen = ColorKt.Color(0xFF121212L);
    public static final long SlateGrey = ColorKt.Color(0xFF272727L);

    public static final long Olive      = ColorKt.Color(0xFF1E1E1EL);
    public static final long Cream      = ColorKt.Color(0xFFF78C93L);
    public static final long Slate      = ColorKt.Color(0xFF533F76L);
    public static final long Ash        = ColorKt.Color(0xFF464646L);
    public static final long Lavender   = ColorKt.Color(0xFF7299F3L);
    public static final long Khaki      = ColorKt.Color(0xFF7C0E20L);
    public static final long Silver     = ColorKt.Color(0xFFDCE6FCL);
    public static final long DeepGreen  = ColorKt.Color(0xFF1455EBL);
    public static final long Steel      = ColorKt.Color(0xFF8C0041L);
    public static final long Green      = ColorKt.Color(0xFF00FF00L);

    public static final long Blush       = ColorKt.Color(0xFFFA1E41L);
    public static final long Periwinkle  = ColorKt.Color(0xFFA77FEDL);
    public static final long Mauve       = ColorKt.Color(0xFF7698D4L);
    public static final long Powder      = ColorKt.Color(0xFFB8CCF9L);
    public static final long Indigo      = ColorKt.Color(0xFF383838L);
    public static final long Denim       = ColorKt.Color(0xFF58172EL);
    public static final long Lilac       = ColorKt.Color(0xFFC1A5F2L);
    public static final long Mist        = ColorKt.Color(0xFF8C0041L);
    public static final long Linen       = ColorKt.Color(0xFFC7C7C7L);
    public static final long Peach       = ColorKt.Color(0xFFF8F8F8L);
    public static final long Ivory       = ColorKt.Color(0xFFFDBBC6L);
    public static final long Prussian    = ColorKt.Color(0xFF2C2C2CL);
    public static final long Cadet       = ColorKt.Color(0xFF61002DL);
    public static final long Taupe       = ColorKt.Color(0xFF909090L);
    public static final long Seashell    = ColorKt.Color(0xFFE4E4E4L);
    public static final long Apricot     = ColorKt.Color(0xFFF78DA4L);
    public static final long Forest      = ColorKt.Color(0xFF242424L);
    public static final long Snow        = ColorKt.Color(0xFFFAFCFFL);
    public static final long White       = ColorKt.Color(0xFFFFFFFFL);
    public static final long Sand        = ColorKt.Color(0xFFA1C8E5L);
    public static final long Driftwood   = ColorKt.Color(0xFF9EACF6L);
}
