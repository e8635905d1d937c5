// Stand-in for Minecraft: a one-line text field; typing appends, Backspace deletes the last character.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private @Nullable Component hint;
    private int textColor = 0xFFE0E0E0;
    private @Nullable Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) setValue(value);
    }

    public void setHint(Component hint) { this.hint = hint; }

    public void setTextColor(int color) { this.textColor = color; }

    public void setResponder(Consumer<String> responder) { this.responder = responder; }

    public String getValue() { return value; }

    public void setValue(String text) {
        this.value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        if (responder != null) responder.accept(value);
    }

    // Printable characters only: no control characters, DEL or the section sign.
    @Override
    public boolean charTyped(CharacterEvent event) {
        int c = event.codepoint();
        if (!isFocused() || c < 32 || c == 127 || c == 167) return false;
        String add = new String(Character.toChars(c));
        if (value.length() + add.length() <= maxLength) setValue(value + add);
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Backspace is the only key handled here, while Minecraft's field also moves a cursor,
        // selects text, deletes forward, and copies and pastes.
        if (!isFocused() || event.key() != 259) return false;
        if (!value.isEmpty()) setValue(value.substring(0, value.offsetByCodePoints(value.length(), -1)));
        return true;
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        if (!isMouseOver(event.x(), event.y())) return false;
        setFocused(true);
        return true;
    }

    // Shows the end of the text that fits, or the hint while empty, and a caret while focused.
    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x, y, x + width, y + height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        graphics.fill(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        String shown = value;
        while (!shown.isEmpty() && font.width(shown) > width - 8) shown = shown.substring(1);
        int tx = x + 4, ty = y + (height - 8) / 2;
        if (!shown.isEmpty()) graphics.text(font, shown, tx, ty, textColor, true);
        else if (hint != null && !isFocused()) graphics.text(font, hint, tx, ty, 0xFF707070, false);
        if (isFocused()) graphics.fill(tx + font.width(shown), ty - 1, tx + font.width(shown) + 1, ty + 9, 0xFFD0D0D0);
    }
}
