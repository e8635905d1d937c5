// Stand-in for Minecraft: GUI drawing that paints fills, text and item squares into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.jspecify.annotations.Nullable;

public class GuiGraphicsExtractor {
    private static final java.awt.Font AWT_FONT = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10);

    private final BufferedImage image;
    private final Graphics2D g2;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    public final List<String> texts = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    public @Nullable List<Component> tooltipLines;
    public int tooltipX, tooltipY;

    public GuiGraphicsExtractor(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        this.g2 = image.createGraphics();
        g2.setComposite(AlphaComposite.SrcOver);
        g2.setFont(AWT_FONT);
    }

    public BufferedImage getImage() { return image; }

    public Matrix3x2fStack pose() { return pose; }

    // The pose maps x' = m00*x + m10*y + m20, y' = m01*x + m11*y + m21.
    private void applyPose() { g2.setTransform(new AffineTransform(pose.m00(), pose.m01(), pose.m10(), pose.m11(), pose.m20(), pose.m21())); }

    public void fill(int x0, int y0, int x1, int y1, int argb) {
        applyPose();
        g2.setColor(new Color(argb, true));
        g2.fillRect(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(text);
        applyPose();
        // The shadow is the colour at a quarter brightness, one pixel down and right.
        if (shadow) { g2.setColor(new Color((color & 0xFF000000) | ((color >> 2) & 0x3F3F3F), true)); g2.drawString(text, x + 1, y + 9); }
        g2.setColor(new Color(color, true));
        g2.drawString(text, x, y + 8);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) { text(font, text.getString(), x, y, color, shadow); }

    public void item(ItemStack stack, int x, int y) {
        if (stack.isEmpty()) return;
        items.add(stack);
        // Paints a solid square coloured by a hash of the item's id, while Minecraft renders the
        // item's model.
        fill(x, y, x + 16, y + 16, 0xFF000000 | (BuiltInRegistries.ITEM.getKey(stack.getItem()).hashCode() & 0xFFFFFF));
    }

    public void itemDecorations(Font font, ItemStack stack, int x, int y, @Nullable String text) {
        if (stack.isEmpty() || text == null || text.isEmpty()) return;
        text(font, text, x + 17 - font.width(text), y + 9, 0xFFFFFFFF, true);
    }

    public void setComponentTooltipForNextFrame(Font font, List<Component> lines, int x, int y) {
        // Only stores the lines and the position, and nothing is drawn, while Minecraft renders
        // the tooltip after the frame.
        this.tooltipLines = List.copyOf(lines);
        this.tooltipX = x;
        this.tooltipY = y;
    }
}
