// Stand-in for the Bukkit API, which no registry here serves.
package org.bukkit;

public final class Color {
    public static final Color GREEN = fromRGB(0, 128, 0);

    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * Unlike Bukkit, this stub doesn't reject values outside 0 to 255.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
