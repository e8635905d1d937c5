/*
 * Client screen for the terminal menu. It shows the menu's entries as a 5-by-9 scrollable grid
 * above the player's inventory slots, with a search box and a sort button. The filter text, the
 * static sort mode and scrollRow all feed getFilteredEntries. That method rebuilds the list on
 * each background draw, contents draw, click and scroll, so the view follows the menu's current
 * entries. Grid clicks become action payloads sent over the network. The mouse and key handlers
 * move focus on and off the search box by hand, so typing never reaches the other screen controls.
 */
package com.telvodex.frostfreunde.client.screen;

import com.telvodex.frostfreunde.network.AllayEntry;
import com.telvodex.frostfreunde.network.AllayTerminalActionPayload;
import com.telvodex.frostfreunde.screen.AllayTerminalMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

import org.lwjgl.glfw.GLFW;

public class AllayTerminalScreen extends AbstractContainerScreen<AllayTerminalMenu> {

    /**
     * Modes cycle NAME, QUANTITY, ITEM_ID and back, and each one carries the translated label and
     * tooltip for the sort button.
     */
    public enum SortMode {
        NAME(
            Component.translatable("gui.frostfreunde.sort.name.button"),
            Component.translatable("gui.frostfreunde.sort.name.tooltip")
        ),
        QUANTITY(
            Component.translatable("gui.frostfreunde.sort.quantity.button"),
            Component.translatable("gui.frostfreunde.sort.quantity.tooltip")
        ),
        ITEM_ID(
            Component.translatable("gui.frostfreunde.sort.item_id.button"),
            Component.translatable("gui.frostfreunde.sort.item_id.tooltip")
        );

        private final Component buttonText;
        private final Component tooltip;

        SortMode(Component buttonText, Component tooltip) {
            this.buttonText = buttonText;
            this.tooltip = tooltip;
        }

        public Component getButtonText() {
            return buttonText;
        }

        public Component getTooltip() {
            return tooltip;
        }

        public SortMode next() {
            SortMode[] values = values();
            // The last mode wraps to the first: ITEM_ID has ordinal 2, and (2 + 1) % 3 = 0 gives
            // NAME.
            return values[(this.ordinal() + 1) % values.length];
        }
    }

    /**
     * This is static, so the chosen mode outlives the screen and is reused the next time any
     * terminal screen opens in this client session.
     */
    private static SortMode sortMode = SortMode.NAME;

    private EditBox searchBox;
    private Button sortButton;
    /**
     * This is the first grid row shown, counted in rows of 9 entries, so entry index = (scrollRow
     * + visible row) * 9 + column.
     */
    private int scrollRow = 0;
    /**
     * The filter is already trimmed and lowercased, and an empty filter lets every entry through.
     */
    private String filter = "";

    public AllayTerminalScreen(AllayTerminalMenu menu, Inventory playerInventory, Component title) {
        // The image is 196 by 222 pixels, and every offset below is measured from leftPos/topPos
        // inside that area.
        super(menu, playerInventory, title, 196, 222);
        this.inventoryLabelY = 128; // Positionierung des "Inventar"-Textes
    }

    @Override
    protected void init() {
        super.init();

        int searchBoxX = this.leftPos + 74;
        int searchBoxY = this.topPos + 6;
        
        this.searchBox = new EditBox(this.font, searchBoxX, searchBoxY, 64, 12, Component.literal("Search"));
        this.searchBox.setMaxLength(32);
        this.searchBox.setHint(Component.translatable("gui.recipebook.search_hint"));
        this.searchBox.setTextColor(0xFFFFFFFF);
        // The text is lowercased with Locale.ROOT so matching does not depend on the user's
        // locale, and scrolling returns to the top because the old row may lie past the end of a
        // shorter list.
        this.searchBox.setResponder(text -> {
            this.filter = text.trim().toLowerCase(Locale.ROOT);
            this.scrollRow = 0;
        });
        this.addRenderableWidget(this.searchBox);

        // Sort-Taste rechts neben der Textbox
        int sortButtonX = this.leftPos + 141;
        int sortButtonY = this.topPos + 6;
        
        // Each press moves the shared static mode on, rewrites the button's own label and tooltip
        // in place, and returns to the top row.
        this.sortButton = Button.builder(sortMode.getButtonText(), btn -> {
            sortMode = sortMode.next();
            btn.setMessage(sortMode.getButtonText());
            btn.setTooltip(Tooltip.create(sortMode.getTooltip()));
            this.scrollRow = 0;
        })
        .bounds(sortButtonX, sortButtonY, 45, 12)
        .tooltip(Tooltip.create(sortMode.getTooltip()))
        .build();

        this.addRenderableWidget(this.sortButton);
    }

    /**
     * Returns a new list on every call, so callers may sort or index it freely. A filter matches a
     * substring of either the display name or the registry id: "log" keeps an item whose id is
     * minecraft:oak_log even if its name differs.
     */
    private List<AllayEntry> getFilteredEntries() {
        List<AllayEntry> all = this.menu.getEntries();
        List<AllayEntry> result = new ArrayList<>();

        for (AllayEntry entry : all) {
            if (this.filter.isEmpty()) {
                result.add(entry);
            } else {
                String name = entry.stack().getHoverName().getString().toLowerCase(Locale.ROOT);
                String itemId = BuiltInRegistries.ITEM.getKey(entry.stack().getItem()).toString().toLowerCase(Locale.ROOT);
                if (name.contains(this.filter) || itemId.contains(this.filter)) {
                    result.add(entry);
                }
            }
        }

        // Dynamische Anwendung des ausgewählten Sortier-Modus
        switch (sortMode) {
            // Names compare case-insensitively, and equal names put the larger total first.
            case NAME -> result.sort((a, b) -> {
                int cmp = a.stack().getHoverName().getString().compareToIgnoreCase(b.stack().getHoverName().getString());
                return cmp != 0 ? cmp : Integer.compare(b.totalCount(), a.totalCount());
            });
            // Larger totals come first, and equal totals fall back to case-insensitive name order.
            case QUANTITY -> result.sort((a, b) -> {
                int cmp = Integer.compare(b.totalCount(), a.totalCount());
                return cmp != 0 ? cmp : a.stack().getHoverName().getString().compareToIgnoreCase(b.stack().getHoverName().getString());
            });
            // Ids compare case-insensitively with ties by larger total; List.sort is stable, so
            // entries equal on both keys keep the menu's order.
            case ITEM_ID -> result.sort((a, b) -> {
                String idA = BuiltInRegistries.ITEM.getKey(a.stack().getItem()).toString();
                String idB = BuiltInRegistries.ITEM.getKey(b.stack().getItem()).toString();
                int cmp = idA.compareToIgnoreCase(idB);
                return cmp != 0 ? cmp : Integer.compare(b.totalCount(), a.totalCount());
            });
        }

        return result;
    }

    /**
     * Draws an 18x18 sunken slot: a top and left edge, a white bottom and right edge, and a 16x16
     * fill inside, with the item later drawn at x + 1, y + 1.
     */
    private void drawVanillaSlot(GuiGraphicsExtractor graphics, int x, int y) {
        graphics.fill(x, y, x + 18, y + 1, 0xFF373737);
        graphics.fill(x, y, x + 1, y + 18, 0xFF373737);
        graphics.fill(x, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        graphics.fill(x + 17, y, x + 18, y + 18, 0xFFFFFFFF);
        graphics.fill(x + 1, y + 1, x + 17, y + 17, 0xFF8B8B8B);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        this.extractTransparentBackground(graphics);
        
        int x0 = this.leftPos;
        int y0 = this.topPos;
        int x1 = x0 + this.imageWidth;
        int y1 = y0 + this.imageHeight;

        // The panel is filled first, and the outer border and inner bevel are drawn over its edges
        // after it.
        graphics.fill(x0, y0, x1, y1, 0xFFC6C6C6);
        
        graphics.fill(x0, y0, x1, y0 + 1, 0xFF000000);
        graphics.fill(x0, y1 - 1, x1, y1, 0xFF000000);
        graphics.fill(x0, y0, x0 + 1, y1, 0xFF000000);
        graphics.fill(x1 - 1, y0, x1, y1, 0xFF000000);

        graphics.fill(x0 + 1, y0 + 1, x1 - 1, y0 + 2, 0xFFFFFFFF);
        graphics.fill(x0 + 1, y0 + 1, x0 + 2, y1 - 1, 0xFFFFFFFF);
        graphics.fill(x0 + 1, y1 - 2, x1 - 1, y1 - 1, 0xFF555555);
        graphics.fill(x1 - 2, y0 + 1, x1 - 1, y1 - 1, 0xFF555555);

        // The grid's origin (7, 20) and 18-pixel pitch must match the positions in extractContents
        // and the hit test in mouseClicked, or drawn slots, items and clicks will drift apart.
        int gridX = this.leftPos + 7;
        int gridY = this.topPos + 20;
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 9; c++) {
                this.drawVanillaSlot(graphics, gridX + c * 18, gridY + r * 18);
            }
        }

        // Slot frames are drawn behind the three player inventory rows starting at y 139 and the
        // hotbar row at y 197.
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 9; c++) {
                int x = this.leftPos + 7 + c * 18;
                int y = this.topPos + 139 + r * 18;
                this.drawVanillaSlot(graphics, x, y);
            }
        }

        for (int c = 0; c < 9; c++) {
            int x = this.leftPos + 7 + c * 18;
            int y = this.topPos + 197;
            this.drawVanillaSlot(graphics, x, y);
        }

        // The scrollbar track sits right of the grid and is 90 pixels tall, the same as five
        // 18-pixel rows.
        int sbX = this.leftPos + 174;
        int sbY = this.topPos + 20;
        int sbH = 90;

        graphics.fill(sbX, sbY, sbX + 12, sbY + 1, 0xFF373737);
        graphics.fill(sbX, sbY, sbX + 1, sbY + sbH, 0xFF373737);
        graphics.fill(sbX, sbY + sbH - 1, sbX + 12, sbY + sbH, 0xFFFFFFFF);
        graphics.fill(sbX + 11, sbY, sbX + 12, sbY + sbH, 0xFFFFFFFF);
        
        graphics.fill(sbX + 1, sbY + 1, sbX + 11, sbY + sbH - 1, 0xFF8B8B8B);

        List<AllayEntry> filtered = this.getFilteredEntries();
        // This is ceiling division by 9, so 10 entries give (10 + 8) / 9 = 2 rows and 0 entries
        // give 0 rows.
        int totalRows = (filtered.size() + 8) / 9;
        int maxScroll = Math.max(0, totalRows - 5);
        // The list can shrink while the screen is open, so the row is kept within the new end.
        this.scrollRow = Math.min(this.scrollRow, maxScroll);

        // With nothing to scroll, the thumb fills the inner track. Otherwise it shows the visible
        // share of rows, at least 15 pixels. For 12 rows: thumbH = 88 * 5 / 12 = 36, and at
        // scrollRow 7 of 7, thumbY = sbY + 1 + 52 = sbY + 53, so the thumb ends at the track's
        // inner bottom.
        int thumbH = maxScroll == 0 ? sbH - 2 : Math.max(15, (sbH - 2) * 5 / Math.max(5, totalRows));
        int thumbY = maxScroll == 0 ? sbY + 1 : sbY + 1 + (sbH - 2 - thumbH) * this.scrollRow / maxScroll;

        graphics.fill(sbX + 1, thumbY, sbX + 11, thumbY + thumbH, 0xFFC6C6C6);
        graphics.fill(sbX + 1, thumbY, sbX + 11, thumbY + 1, 0xFFFFFFFF);
        graphics.fill(sbX + 1, thumbY, sbX + 2, thumbY + thumbH, 0xFFFFFFFF);
        graphics.fill(sbX + 1, thumbY + thumbH - 1, sbX + 11, thumbY + thumbH, 0xFF555555);
        graphics.fill(sbX + 10, thumbY, sbX + 11, thumbY + thumbH, 0xFF555555);
    }

    @Override
    public void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractContents(graphics, mouseX, mouseY, partialTick);
        
        graphics.text(this.font, Component.translatable("container.frostfreunde.allay_terminal"), this.leftPos + 8, this.topPos + 6, 0xFF404040, false);
        graphics.text(this.font, this.playerInventoryTitle, this.leftPos + 8, this.topPos + 128, 0xFF404040, false);

        List<AllayEntry> filtered = this.getFilteredEntries();

        int gridX = this.leftPos + 7;
        int gridY = this.topPos + 20;
        
        AllayEntry hoveredEntry = null;

        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 9; c++) {
                // With scrollRow 2, the cell at row 0, column 3 shows entry (2 + 0) * 9 + 3 = 21.
                int index = (this.scrollRow + r) * 9 + c;
                int sx = gridX + c * 18;
                int sy = gridY + r * 18;
                
                if (index < filtered.size()) {
                    AllayEntry entry = filtered.get(index);
                    
                    // The bounds are half-open, so a cursor on the edge shared by two slots hovers
                    // only one of them.
                    if (mouseX >= sx && mouseX < sx + 18 && mouseY >= sy && mouseY < sy + 18) {
                        graphics.fill(sx + 1, sy + 1, sx + 17, sy + 17, 0x80FFFFFF);
                        hoveredEntry = entry;
                    }
                    
                    graphics.item(entry.stack(), sx + 1, sy + 1);

                    String countText;
                    // Counts are shortened to fit the slot: 999 stays "999", 1500 becomes "1.5K"
                    // and 2345678 becomes "2.3M", with a period as the decimal mark whatever the
                    // locale.
                    if (entry.totalCount() >= 1_000_000) {
                        countText = String.format(Locale.ROOT, "%.1fM", entry.totalCount() / 1_000_000.0);
                    } else if (entry.totalCount() >= 1000) {
                        countText = String.format(Locale.ROOT, "%.1fK", entry.totalCount() / 1000.0);
                    } else {
                        countText = String.valueOf(entry.totalCount());
                    }
                    // Leeren Text übergeben, damit Minecraft keine eigene Stackgröße zeichnet; die Anzahl folgt unten verkleinert
                    graphics.itemDecorations(this.font, entry.stack(), sx + 1, sy + 1, "");

                    // The width is measured in scaled units, so the text's right edge lands on sx
                    // + 17, and the 9-pixel line height is scaled the same way so the text sits on
                    // the slot's inner bottom edge. A 12-pixel string gives textX = sx + 8.
                    float scale = 0.75f;
                    float textWidth = this.font.width(countText) * scale;
                    float textX = sx + 17 - textWidth;
                    float textY = sy + 17 - 9 * scale;

                    // The push/pop pair keeps the translate and scale from carrying over to later
                    // slots or the tooltip.
                    graphics.pose().pushMatrix();
                    graphics.pose().translate(textX, textY);
                    graphics.pose().scale(scale, scale);
                    graphics.text(this.font, countText, 0, 0, 0xFFFFFFFF, true);
                    graphics.pose().popMatrix();
                }
            }
        }

        // The item's normal tooltip is copied into a mutable list, and an extra line gives the
        // exact total, since the slot shows only the shortened form.
        if (hoveredEntry != null) {
            List<Component> tooltipLines = new ArrayList<>(
                getTooltipFromItem(this.minecraft, hoveredEntry.stack())
            );
            tooltipLines.add(Component.literal("§7Anzahl: §e" + hoveredEntry.totalCount()));
            graphics.setComponentTooltipForNextFrame(this.font, tooltipLines, mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Wenn ein Klick auf dem Sort-Button stattfindet, haben Button-Klicks Vorrang vor dem Suchfeld-Fokus
        if (this.sortButton != null && this.sortButton.isMouseOver(event.x(), event.y())) {
            if (this.searchBox != null && this.searchBox.isFocused()) {
                this.searchBox.setFocused(false);
                if (this.getFocused() == this.searchBox) {
                    this.setFocused(null);
                }
            }
            return this.sortButton.mouseClicked(event, doubleClick);
        }

        // Leite den Klick an die Suchleiste weiter (wenn nicht über dem Sort-Button)
        if (this.searchBox != null && this.searchBox.isMouseOver(event.x(), event.y())) {
            this.setFocused(this.searchBox); // Setzt den Fokus für Tippen durch Screen-Dispatching
            this.searchBox.setFocused(true); // Aktiviert die visuelle Zeichenlogik/Blinken
            return this.searchBox.mouseClicked(event, doubleClick);
        }

        // Wenn ein Klick außerhalb des Suchfeldes stattfindet, muss der Fokus sauber entfernt werden
        if (this.searchBox != null && this.searchBox.isFocused()) {
            this.searchBox.setFocused(false);
            if (this.getFocused() == this.searchBox) {
                this.setFocused(null);
            }
        }

        double mx = event.x();
        double my = event.y();
        int button = event.button();

        // Floor, not a plain cast, keeps points just left of or above the grid out of it: 3 pixels
        // left gives -3/18 ≈ -0.17, so floor gives -1 while a cast would give column 0.
        int col = (int) Math.floor((mx - (this.leftPos + 7)) / 18.0);
        int row = (int) Math.floor((my - (this.topPos + 20)) / 18.0);

        if (col >= 0 && col < 9 && row >= 0 && row < 5) {
            // While the cursor carries a stack, a click anywhere in the grid, even on an empty
            // cell, sends id -1 with action 3 and takes the click.
            if (!this.menu.getCarried().isEmpty()) {
                ClientPlayNetworking.send(
                    new AllayTerminalActionPayload(-1, 3));
                return true;
            }

            int index = (this.scrollRow + row) * 9 + col;
            List<AllayEntry> filtered = this.getFilteredEntries();
            // Cells past the end of the filtered list fall through to the base screen's click
            // handling.
            if (index < filtered.size()) {
                AllayEntry entry = filtered.get(index);
                // Shift gives 1 for any button; otherwise button 1 gives 2 and every other button
                // gives 0.
                int actionType = event.hasShiftDown() ? 1 : (button == 1 ? 2 : 0);
                ClientPlayNetworking.send(
                        new AllayTerminalActionPayload(entry.id(), actionType));
                return true;
            }
        }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Each wheel event moves exactly one row, by the sign of scrollY, so a positive scroll
        // moves up. The row is clamped to [0, maxScroll], and when nothing scrolls the event goes
        // to the base screen.
        if (scrollY != 0) {
            List<AllayEntry> filtered = this.getFilteredEntries();
            int totalRows = (filtered.size() + 8) / 9;
            int maxScroll = Math.max(0, totalRows - 5);
            if (maxScroll > 0) {
                this.scrollRow = Math.max(0, Math.min(maxScroll, this.scrollRow - (int) Math.signum(scrollY)));
                return true;
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // While the box is focused, Escape only drops focus instead of closing the screen.
        if (this.searchBox != null && this.searchBox.isFocused()) {
            if (event.key() == GLFW.GLFW_KEY_ESCAPE) {
                this.searchBox.setFocused(false);
                this.setFocused(null);
                return true;
            }
            if (this.searchBox.keyPressed(event)) return true;
            // Konsumiert alle Tastenanschläge, damit z. B. die Inventartaste beim Tippen nicht greift
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    public boolean charTyped(CharacterEvent event) {
        // Characters reach the box only while it has focus, and otherwise go to the base screen.
        if (this.searchBox != null && this.searchBox.isFocused()) {
            return this.searchBox.charTyped(event);
        }
        return super.charTyped(event);
    }
}
