// Stand-in for Minecraft: a screen with widgets, focus, event routing and drawing.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width, height;
    protected final List<AbstractWidget> renderables = new ArrayList<>();
    private final List<GuiEventListener> children = new ArrayList<>();
    private @Nullable GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public @Nullable GuiEventListener getFocused() { return focused; }

    // Moves the focus flag from the old child to the new one.
    public void setFocused(@Nullable GuiEventListener listener) {
        if (focused != null && focused != listener) focused.setFocused(false);
        focused = listener;
        if (listener != null) listener.setFocused(true);
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        renderables.clear();
        children.clear();
        focused = null;
        init();
    }

    protected void init() {}

    public void removed() {}

    public void onClose() { minecraft.setScreen(null); }

    // Escape (GLFW 256) closes the screen; other keys go to the focused child.
    public boolean keyPressed(KeyEvent event) {
        // Escape always closes here, while Minecraft's screen first asks shouldCloseOnEsc.
        if (event.key() == 256) { onClose(); return true; }
        // Tab and arrow keys move no focus in this stub, unlike Minecraft's screen; every other
        // key goes only to the focused child.
        return focused != null && focused.keyPressed(event);
    }

    public boolean charTyped(CharacterEvent event) { return focused != null && focused.charTyped(event); }

    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        for (GuiEventListener child : children) {
            if (child.isMouseOver(event.x(), event.y()) && child.mouseClicked(event, doubleClick)) { setFocused(child); return true; }
        }
        return false;
    }

    /**
     * Scrolling reaches no child here, while Minecraft's screen passes it to the child under the
     * mouse.
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) { return false; }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        extractBackground(graphics, mouseX, mouseY, partialTick);
        extractContents(graphics, mouseX, mouseY, partialTick);
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) { extractTransparentBackground(graphics); }

    // Draws the widgets, then sets the tooltip of the one under the mouse.
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) widget.extractRenderState(graphics, mouseX, mouseY, partialTick);
        for (AbstractWidget widget : renderables) {
            if (widget.getTooltip() != null && widget.isMouseOver(mouseX, mouseY)) graphics.setComponentTooltipForNextFrame(font, List.of(widget.getTooltip().getMessage()), mouseX, mouseY);
        }
    }

    protected void extractTransparentBackground(GuiGraphicsExtractor graphics) { graphics.fill(0, 0, width, height, 0xC0101010); }
}
