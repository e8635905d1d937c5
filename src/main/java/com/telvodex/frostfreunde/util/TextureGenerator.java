/*
 * Draws pixel-art PNG textures in code and writes them into a mod's asset tree under a chosen root
 * directory. Each private create method builds one new ARGB BufferedImage by plotting fixed
 * colours with setRGB; later calls overwrite earlier ones, and any pixel never set stays fully
 * transparent. generateAll creates the item, block and entity folders, then hands each image and
 * its target file to save in a fixed order. It stops at the first IOException and reports success
 * as a boolean. main runs it against a directory given on the command line, and generateIfNeeded
 * runs it against the working directory only when one marker texture is absent.
 */
package com.telvodex.frostfreunde.util;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class TextureGenerator {

    /**
     * Resolved against the working directory in generateIfNeeded, and under the root directory in
     * generateAll, which is where files are actually written.
     */
    private static final String ASSETS_PATH = "src/main/resources/assets/frostfreunde";

    /**
     * sculk_hammer.png is the only file checked. If it exists, nothing else is looked at, so a
     * tree missing other textures is left as it is. If it is absent, every texture is rewritten.
     * The boolean from generateAll is dropped, so a failure shows only as the message it prints to
     * standard error.
     */
    public static void generateIfNeeded() {
        File itemDir = new File(ASSETS_PATH, "textures/item");
        File sample = new File(itemDir, "sculk_hammer.png");
        if (!sample.exists()) {
            generateAll(new File("."));
        }
    }

    public static void main(String[] args) {
        // Only the first argument is read. With none, the root is the working directory, so
        // ASSETS_PATH resolves exactly as it does in generateIfNeeded.
        File rootDir = args.length > 0 ? new File(args[0]) : new File(".");
        // generateAll catches IOException itself and returns false, so success is reported only
        // when every file was written.
        if (generateAll(rootDir)) {
            System.out.println("All Frostfreunde textures successfully generated!");
        }
    }

    /**
     * Returns true only after all 22 files are written. If a write fails, files already written
     * stay on disk and the remaining ones are skipped. Only IOException is caught.
     */
    public static boolean generateAll(File rootDir) {
        File assetsDir = new File(rootDir, ASSETS_PATH);
        File itemDir = new File(assetsDir, "textures/item");
        File blockDir = new File(assetsDir, "textures/block");
        File entityDir = new File(assetsDir, "textures/entity");

        // The results of mkdirs are not checked, and an existing folder causes no error. The
        // assets folder itself is created as a parent of these three, which the icon write at the
        // end relies on, since icon.png goes straight into assetsDir.
        itemDir.mkdirs();
        blockDir.mkdirs();
        entityDir.mkdirs();

        try {
            // Items
            save(createBuildingWand(), new File(itemDir, "building_wand.png"));
            save(createBlockCore(), new File(itemDir, "block_core.png"));
            save(createSculkHammerAnimated(), new File(itemDir, "sculk_hammer.png"));
            save(createWardenHeart(), new File(itemDir, "warden_heart.png"));
            save(createAncientSpade(), new File(itemDir, "ancient_spade.png"));
            save(createAncientShovelHead(), new File(itemDir, "ancient_shovel_head.png"));
            save(createPoisonedAxe(), new File(itemDir, "poisoned_axe.png"));
            save(createToxicFungus(), new File(itemDir, "toxic_fungus.png"));
            save(createLevitatingChestplate(), new File(itemDir, "levitating_netherite_chestplate.png"));
            save(createShulkerBullet(), new File(itemDir, "shulker_bullet_item.png"));
            save(createAllayBlood(), new File(itemDir, "allay_blood.png"));
            save(createEchoGoatHorn(), new File(itemDir, "echo_goat_horn.png"));
            save(createSculkShard(), new File(itemDir, "sculk_shard.png"));
            save(createGlowBrush(), new File(itemDir, "glow_brush.png"));
            save(createGlowEssence(), new File(itemDir, "glow_essence.png"));
            save(createEnderBundle(), new File(itemDir, "ender_bundle.png"));
            save(createEnderSilk(), new File(itemDir, "ender_silk.png"));

            // Blocks
            save(createAllayTerminalBlock(), new File(blockDir, "allay_terminal.png"));
            save(createAllayPipeBlock(), new File(blockDir, "allay_pipe.png"));
            save(createAllayHubBlock(), new File(blockDir, "allay_hub.png"));

            // Entities
            save(createEchoGoatSkin(), new File(entityDir, "echo_goat.png"));

            // Mod icon
            save(createModIcon(), new File(assetsDir, "icon.png"));
            return true;

        } catch (IOException e) {
            // Only the exception message is printed, with no stack trace. The caller learns of the
            // failure only through the false return.
            System.err.println("Failed to write textures: " + e.getMessage());
            return false;
        }
    }

    private static void save(BufferedImage img, File file) throws IOException {
        // ImageIO.write discards the contents of any existing file at that path, so running
        // generation again replaces each texture rather than skipping it.
        ImageIO.write(img, "PNG", file);
    }

    // ── Building Wand ──
    private static BufferedImage createBuildingWand() {
        // Every sprite starts from a new TYPE_INT_ARGB image whose pixels are all zero, which
        // means transparent. Colours are written as 0xAARRGGBB, where an alpha byte of FF is
        // opaque.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int darkWood = 0xFF4A3525, midWood = 0xFF7A573B, lightWood = 0xFFA0744F;
        int goldBand = 0xFFFFC107, slimeCore = 0xFF43D675, slimeBright = 0xFF8AFFB2, coreGlow = 0xFF00E5FF;

        // Shaft from handle to tip
        for (int i = 0; i < 9; i++) {
            // Each step paints a mid pixel on the diagonal x + y = 15, plus a dark pixel one below
            // and a light pixel one to the right, both on x + y = 16. The dark pixel of step i+1
            // lands on the light pixel of step i. For example, step 0 sets (3,13) light and step 1
            // sets it dark, so light survives only at the last step's (11,5). The hammer, spade
            // and axe handles reuse this stroke.
            img.setRGB(2 + i, 13 - i, midWood);
            img.setRGB(2 + i, 14 - i, darkWood);
            img.setRGB(3 + i, 13 - i, lightWood);
        }
        // Golden bands
        img.setRGB(5, 10, goldBand); img.setRGB(9, 6, goldBand);
        // Handle grip
        img.setRGB(1, 14, darkWood); img.setRGB(2, 14, midWood);
        // Slime orb tip
        img.setRGB(11, 4, goldBand);
        // The lines above already replaced shaft pixels: the gold at (5,10) and (9,6) covers the
        // mid pixels of steps 3 and 7, and (2,14) turns step 0's dark pixel into mid. The orb lies
        // in x 11..14, y 1..4, just past the shaft's end at (11,5), so it overwrites no shaft
        // pixel.
        img.setRGB(12, 3, slimeCore); img.setRGB(13, 2, slimeBright); img.setRGB(12, 2, coreGlow);
        img.setRGB(13, 3, slimeCore); img.setRGB(14, 1, 0xFFFFFFFF); img.setRGB(14, 2, coreGlow);
        img.setRGB(13, 1, slimeBright); img.setRGB(11, 2, slimeCore); img.setRGB(12, 1, slimeCore);
        return img;
    }

    // ── Block Core ──
    private static BufferedImage createBlockCore() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int border = 0xFF140F24, casingDark = 0xFF2C244A, casingLight = 0xFF493E72;
        int energyTeal = 0xFF00E5FF, energyBright = 0xFF76FFFF, energyWhite = 0xFFFFFFFF;
        int amethyst = 0xFF9D4EDD;

        // Outer border, checkered casing ring, amethyst interior
        for (int x = 3; x <= 12; x++) for (int y = 3; y <= 12; y++) {
            // The tests run outermost first. A cell on the 10×10 edge (x or y equal to 3 or 12)
            // becomes border. A cell on the next ring in (4 or 11) is checkered by the parity of x
            // + y: (4,5) is casingLight and (4,6) is casingDark. The 6×6 core at x,y 5..10 is
            // amethyst.
            if (x == 3 || x == 12 || y == 3 || y == 12) img.setRGB(x, y, border);
            else if (x == 4 || x == 11 || y == 4 || y == 11) img.setRGB(x, y, (x + y) % 2 == 0 ? casingDark : casingLight);
            else img.setRGB(x, y, amethyst);
        }

        // Energy orb cross shape
        img.setRGB(6, 6, energyTeal); img.setRGB(7, 6, energyBright); img.setRGB(8, 6, energyTeal);
        // The 3×3 orb at x,y 6..8 sits inside the amethyst core and replaces it. Its middle pixel
        // (7,7) is white.
        img.setRGB(6, 7, energyBright); img.setRGB(7, 7, energyWhite); img.setRGB(8, 7, energyBright);
        img.setRGB(6, 8, energyTeal); img.setRGB(7, 8, energyBright); img.setRGB(8, 8, energyTeal);

        // Corner details
        img.setRGB(2, 2, casingLight); img.setRGB(13, 2, casingLight);
        // The four corner pixels sit diagonally just outside the border square, on transparent
        // ground.
        img.setRGB(2, 13, casingLight); img.setRGB(13, 13, casingLight);
        return img;
    }

    // ── Sculk Hammer (animated 16×64) ──
    private static BufferedImage createSculkHammerAnimated() {
        // The 16×64 image holds four 16×16 frames stacked top to bottom. Frame f occupies rows 16f
        // to 16f+15, and every draw adds yOff so the same shape repeats in each frame.
        BufferedImage img = new BufferedImage(16, 64, BufferedImage.TYPE_INT_ARGB);
        // Each 16×16 frame with a slightly different sculk color
        int[] glowColors = { 0xFF02383D, 0xFF00B4D8, 0xFF70FFF3, 0xFF0096C7 };
        for (int frame = 0; frame < 4; frame++) {
            int yOff = frame * 16;
            // Between frames only the glow colour changes, taken from glowColors by frame index,
            // and only frame 2 swaps its bright accent to white. The array must keep at least four
            // entries for the four loop passes.
            int glow = glowColors[frame], glowBright = frame == 2 ? 0xFFFFFFFF : 0xFF70FFF3;
            // Handle
            int handleDark = 0xFF1E1D24, handleMid = 0xFF2F2D36, handleLight = 0xFF3D3A45;
            for (int i = 0; i < 9; i++) {
                img.setRGB(2 + i, yOff + 13 - i, handleMid);
                img.setRGB(2 + i, yOff + 14 - i, handleDark);
                img.setRGB(3 + i, yOff + 13 - i, handleLight);
            }
            // Netherite head
            int nD = 0xFF242229, nM = 0xFF383540, nL = 0xFF4E4A59;
            // The head keeps the cells of the box x 8..14, y 1..7 whose x + y lies in 11..19,
            // which forms a diagonal band. For example, (8,3) with sum 11 is in, (8,1) with 9 is
            // out, and (14,7) with 21 is out. The left column and top row get the lighter shade.
            // Because it is drawn after the handle, the head covers the handle's upper end, such
            // as (9,6), (10,5) and (11,5).
            for (int x = 8; x <= 14; x++) for (int y = 1; y <= 7; y++) {
                if (x + y >= 11 && x + y <= 19)
                    img.setRGB(x, yOff + y, x == 8 || y == 1 ? nL : nM);
            }
            // Sculk cube on head
            img.setRGB(10, yOff + 3, glow); img.setRGB(11, yOff + 3, glowBright); img.setRGB(11, yOff + 4, glow);
            img.setRGB(12, yOff + 4, glowBright); img.setRGB(13, yOff + 5, glow); img.setRGB(12, yOff + 6, glow);
            // These two dark accents are the same in every frame; only the glow pixels above vary
            // per frame.
            img.setRGB(9, yOff + 4, 0xFF052B33); img.setRGB(13, yOff + 3, 0xFF052B33);
        }
        return img;
    }

    // ── Warden Heart ──
    private static BufferedImage createWardenHeart() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int darkSculk = 0xFF04181D, midSculk = 0xFF08323D, ribColor = 0xFF0C4654;
        int tealGlow = 0xFF00E5FF, brightTeal = 0xFF70FFF3, soulWhite = 0xFFE0FFFF;

        for (int x = 3; x <= 12; x++) for (int y = 2; y <= 13; y++) {
            // This tests an ellipse centred on (7.5,7.5) with half-widths 4 across and 5 down; 16
            // and 25 are their squares. For example, (4,7) gives 12.25/16 + 0.25/25 ≈ 0.776, which
            // is inside, while (3,7) gives about 1.27 from the x term alone, which is outside.
            double dx = (x - 7.5) * (x - 7.5) / 16.0, dy = (y - 7.5) * (y - 7.5) / 25.0;
            if (dx + dy <= 1.0) img.setRGB(x, y, midSculk);
        }
        // These four dark pixels at x 2 and 13 lie outside the ellipse.
        img.setRGB(2, 4, darkSculk); img.setRGB(13, 4, darkSculk);
        img.setRGB(2, 11, darkSculk); img.setRGB(13, 11, darkSculk);
        // Ribs go at rows 4, 6, 8 and 10 in columns 4 and 11. (4,4) and (11,4) fall outside the
        // ellipse, since 12.25/16 + 12.25/25 ≈ 1.26.
        for (int y = 4; y <= 10; y += 2) { img.setRGB(4, y, ribColor); img.setRGB(11, y, ribColor); }
        img.setRGB(7, 6, tealGlow); img.setRGB(8, 6, brightTeal);
        img.setRGB(6, 7, tealGlow); img.setRGB(7, 7, soulWhite); img.setRGB(8, 7, brightTeal); img.setRGB(9, 7, tealGlow);
        img.setRGB(7, 8, brightTeal); img.setRGB(8, 8, tealGlow);
        img.setRGB(7, 9, tealGlow);
        return img;
    }

    // ── Ancient Spade ──
    private static BufferedImage createAncientSpade() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // Handle
        int hD = 0xFF242229, hM = 0xFF383540, hL = 0xFF4E4A59;
        for (int i = 0; i < 9; i++) {
            img.setRGB(2 + i, 13 - i, hM);
            img.setRGB(2 + i, 14 - i, hD);
            img.setRGB(3 + i, 13 - i, hL);
        }
        // Blade
        int bladeEdge = 0xFF14535B, bladeBody = 0xFF1F8A70, bladeGlow = 0xFF2EC4B6, bladeBright = 0xFFCBF3F0;
        // hX and hY are read as pairs by index, so they must stay the same length. Their ten
        // points trace a closed loop, and the next lines recolour some of them, e.g. (13,1) goes
        // from bladeBody to bladeEdge. The point (10,5) also covers the handle's top mid pixel.
        int[] hX = {9, 10, 11, 12, 13, 14, 13, 12, 11, 10};
        int[] hY = {4, 3, 2, 1, 2, 3, 4, 5, 6, 5};
        for (int i = 0; i < hX.length; i++) img.setRGB(hX[i], hY[i], bladeBody);
        img.setRGB(11, 3, bladeBright); img.setRGB(12, 3, bladeGlow);
        img.setRGB(12, 2, bladeBright); img.setRGB(13, 1, bladeEdge);
        img.setRGB(14, 2, bladeEdge); img.setRGB(10, 2, bladeEdge);
        return img;
    }

    // ── Ancient Shovel Head ──
    private static BufferedImage createAncientShovelHead() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int dark = 0xFF123E44, mid = 0xFF1F8A70, highlight = 0xFF2EC4B6, light = 0xFFCBF3F0;
        int rust = 0xFFB25D38;
        // This keeps the 8×8 square x,y 4..11 except where x + y falls outside 9..19. That drops
        // (4,4), with sum 8, and the six cells near (11,11), with sums 20 to 22, clipping two
        // opposite corners.
        for (int x = 4; x <= 11; x++) for (int y = 4; y <= 11; y++)
            if (x + y >= 9 && x + y <= 19) img.setRGB(x, y, mid);
        img.setRGB(4, 8, dark); img.setRGB(5, 7, dark);
        img.setRGB(11, 5, light); img.setRGB(10, 4, light); img.setRGB(9, 5, highlight);
        img.setRGB(6, 10, rust); img.setRGB(7, 9, rust);
        return img;
    }

    // ── Poisoned Axe ──
    private static BufferedImage createPoisonedAxe() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // Handle
        int hD = 0xFF242229, hM = 0xFF383540, hL = 0xFF4E4A59;
        // Ten steps instead of nine carry the handle one pixel further, to (11,4) mid, (11,5) dark
        // and (12,4) light.
        for (int i = 0; i < 10; i++) {
            img.setRGB(2 + i, 13 - i, hM);
            img.setRGB(2 + i, 14 - i, hD);
            img.setRGB(3 + i, 13 - i, hL);
        }
        // Netherite blade
        int nD = 0xFF1E1D24, nM = 0xFF32303A, poisonDark = 0xFF2B7013;
        int poisonMid = 0xFF55A630, poisonBright = 0xFF80B918, poisonDrop = 0xFFAACC00;
        for (int x = 8; x <= 13; x++) for (int y = 2; y <= 7; y++) {
            // The blade keeps cells where x − y is 3 to 8, a band parallel to the handle. For
            // example, (8,5) with 3 is in, (8,6) with 2 is out, (13,5) with 8 is in and (13,4)
            // with 9 is out. It overwrites the handle cells that fall in the band, such as (9,6),
            // (10,5), (11,4) and (12,4).
            if (x - y >= 3 && x - y <= 8) img.setRGB(x, y, nM);
        }
        // Poison drips
        img.setRGB(12, 1, poisonMid); img.setRGB(13, 2, poisonBright); img.setRGB(14, 3, poisonBright);
        img.setRGB(14, 4, poisonDrop); img.setRGB(13, 5, poisonMid); img.setRGB(12, 6, poisonDark);
        img.setRGB(14, 6, poisonDrop);
        return img;
    }

    // ── Toxic Fungus ──
    private static BufferedImage createToxicFungus() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int capDark = 0xFF4A0E4E, capMid = 0xFF7B1FA2, capLight = 0xFFBA68C8;
        int toxicGreen = 0xFF76FF03, toxicBright = 0xFFCCFF90;
        int stemDark = 0xFF37474F, stemMid = 0xFF546E7A, stemLight = 0xFF78909C;

        for (int x = 4; x <= 11; x++) for (int y = 3; y <= 8; y++) {
            // This skips (4,3), (4,4), (11,3) and (11,4) in the cap block x 4..11, y 3..8, which
            // rounds its top corners.
            if (y <= 4 && (x == 4 || x == 11)) continue;
            img.setRGB(x, y, capMid);
        }
        img.setRGB(5, 4, toxicGreen); img.setRGB(6, 4, toxicBright);
        img.setRGB(9, 5, toxicGreen); img.setRGB(10, 5, toxicBright);
        img.setRGB(7, 7, toxicGreen);
        // The stem fills columns 6 to 8 for rows 9 to 13, directly below the cap's last row 8. The
        // pixels (5,13) and (9,13) widen its foot.
        for (int y = 9; y <= 13; y++) {
            img.setRGB(7, y, stemMid); img.setRGB(8, y, stemLight); img.setRGB(6, y, stemDark);
        }
        img.setRGB(5, 13, stemDark); img.setRGB(9, 13, stemDark);
        return img;
    }

    // ── Levitating Chestplate ──
    private static BufferedImage createLevitatingChestplate() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int nD = 0xFF242229, nM = 0xFF383540, nL = 0xFF4E4A59;
        int shulkerPurple = 0xFF8D6791, shulkerLight = 0xFFAB7CAE;
        int elytraWing = 0xFF4A4458, elytraHighlight = 0xFF6B627F;

        for (int x = 4; x <= 11; x++) for (int y = 3; y <= 12; y++) {
            // The body covers x 4..11, y 3..12 except (7,3) and (8,3), leaving a two-pixel notch
            // in the top edge.
            if (y == 3 && (x == 7 || x == 8)) continue;
            img.setRGB(x, y, nM);
        }
        // Shulker shells on shoulders
        img.setRGB(3, 3, shulkerPurple); img.setRGB(3, 4, shulkerLight); img.setRGB(2, 4, shulkerPurple);
        // The shoulder pixels, and the wing pixels after them, lie at x 1..3 and 12..14, outside
        // the body rectangle, so they add to it rather than replace it.
        img.setRGB(12, 3, shulkerPurple); img.setRGB(12, 4, shulkerLight); img.setRGB(13, 4, shulkerPurple);
        // Elytra wings
        img.setRGB(2, 6, elytraWing); img.setRGB(1, 7, elytraHighlight); img.setRGB(1, 8, elytraWing);
        img.setRGB(13, 6, elytraWing); img.setRGB(14, 7, elytraHighlight); img.setRGB(14, 8, elytraWing);
        // "Hover anchor" center
        img.setRGB(7, 6, shulkerLight); img.setRGB(8, 6, 0xFFE2B9E8);
        img.setRGB(7, 7, 0xFFE2B9E8); img.setRGB(8, 7, shulkerPurple);
        return img;
    }

    // ── Shulker Bullet ──
    private static BufferedImage createShulkerBullet() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int shellDark = 0xFF58395E, shellMid = 0xFF8E6494, shellLight = 0xFFB789BE, shellWhite = 0xFFEED5F2;
        // Spherical shell
        for (int x = 4; x <= 11; x++) for (int y = 4; y <= 11; y++) {
            // hypot gives the distance from the box centre (7.5,7.5). With radius 4.2, three cells
            // at each corner of the 8×8 box drop out: (4,4) is about 4.95 away and (4,5) about
            // 4.30. (4,6), at about 3.81, stays, which leaves 52 pixels.
            double dist = Math.hypot(x - 7.5, y - 7.5);
            if (dist <= 4.2) img.setRGB(x, y, shellMid);
        }
        // Highlights
        img.setRGB(6, 4, shellWhite); img.setRGB(7, 4, shellWhite); img.setRGB(8, 4, shellLight);
        img.setRGB(11, 7, shellDark); img.setRGB(11, 8, shellDark); img.setRGB(4, 8, shellLight);
        // Bright core
        img.setRGB(7, 7, 0xFFFFFFFF); img.setRGB(8, 7, shellWhite);
        img.setRGB(7, 8, shellWhite); img.setRGB(8, 8, 0xFFFFFFFF);
        return img;
    }

    // ── Allay Blood ──
    private static BufferedImage createAllayBlood() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        // bottleGlass has alpha AA, so it is stored partly transparent. setRGB writes the value as
        // is, with no blending.
        int bottleGlass = 0xAAFFFFFF, bottleCork = 0xFF8D6E63;
        int cyanGlow = 0xFF00E5FF, cyanDeep = 0xFF0091EA, brightWhite = 0xFFE0FFFF;

        // Cork
        img.setRGB(7, 2, bottleCork); img.setRGB(8, 2, bottleCork);
        img.setRGB(7, 3, bottleGlass); img.setRGB(8, 3, bottleGlass);
        // Bottle body
        for (int x = 5; x <= 10; x++) for (int y = 5; y <= 12; y++) {
            // In x 5..10, y 5..12, the side columns and bottom row are glass and the rest is
            // liquid. Row 5 has no glass top, and row 4 is never written, leaving a transparent
            // gap below the neck at row 3.
            if (x == 5 || x == 10 || y == 12) img.setRGB(x, y, bottleGlass);
            else img.setRGB(x, y, cyanDeep);
        }
        // Glowing particles
        img.setRGB(7, 7, brightWhite); img.setRGB(8, 7, cyanGlow);
        img.setRGB(7, 8, cyanGlow); img.setRGB(8, 8, brightWhite);
        img.setRGB(7, 9, cyanGlow); img.setRGB(8, 9, cyanDeep);
        img.setRGB(6, 10, cyanGlow); img.setRGB(9, 10, cyanGlow);
        return img;
    }

    // ── Echo Goat Horn ──
    private static BufferedImage createEchoGoatHorn() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int hornDark = 0xFF3D3430, hornMid = 0xFF665852, hornLight = 0xFF99857B;
        int sculkDark = 0xFF052026, echoCyan = 0xFF00E5FF, echoBright = 0xFF80F4FF;

        // Curved horn
        int[] hx = {4, 5, 6, 7, 8, 9, 10, 11, 11, 10}, hy = {12, 11, 10, 8, 6, 5, 4, 3, 4, 5};
        // hx and hy pair by index and must match in length. Each point draws mid, with light one
        // pixel right and dark one pixel below, and later points overwrite earlier ones. For
        // example, point 7 sets (11,4) dark and point 8 resets it to mid. The last two points turn
        // back down to thicken the tip.
        for (int i = 0; i < hx.length; i++) {
            img.setRGB(hx[i], hy[i], hornMid);
            img.setRGB(hx[i] + 1, hy[i], hornLight);
            img.setRGB(hx[i], hy[i] + 1, hornDark);
        }
        // Sculk spots
        img.setRGB(6, 10, sculkDark); img.setRGB(7, 9, sculkDark); img.setRGB(9, 6, sculkDark);
        // Echo sound waves
        img.setRGB(3, 11, echoCyan); img.setRGB(3, 12, echoBright); img.setRGB(3, 13, echoCyan);
        // The wave pixels at x 2 and 3 sit left of the horn's lowest cells (4,12) and (4,13), so
        // none overwrites a horn pixel.
        img.setRGB(2, 12, echoBright);
        return img;
    }

    // ── Sculk Shard ──
    private static BufferedImage createSculkShard() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int dark = 0xFF04181D, mid = 0xFF07333B, cyan = 0xFF00B4D8, bright = 0xFF00F5D4, white = 0xFFFFFFFF;
        int[] xs = {3, 4, 5, 6, 7, 8, 9, 10, 11, 12}, ys = {12, 11, 10, 9, 8, 7, 6, 5, 4, 3};
        // The points run along x + y = 15 from (3,12) to (12,3). Each step's mid pixel lands on
        // the previous step's bright pixel, and its cyan lands on the previous white. The result
        // is three stripes: mid on x + y = 15 (from (2,13)), cyan on 16 and dark on 17. Bright
        // survives only at (12,3) and white only at (13,3).
        for (int i = 0; i < xs.length; i++) {
            img.setRGB(xs[i], ys[i], bright);
            img.setRGB(xs[i], ys[i] + 1, cyan);
            img.setRGB(xs[i] - 1, ys[i] + 1, mid);
            img.setRGB(xs[i] + 1, ys[i], white);
            img.setRGB(xs[i], ys[i] + 2, dark);
        }
        return img;
    }

    // ── Glow Brush ──
    private static BufferedImage createGlowBrush() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int handleWood = 0xFF8D6E63, ferrule = 0xFFB0BEC5;
        int glowYellow = 0xFFFFD54F, glowBright = 0xFFFFF176, glowCore = 0xFFFFAB00;
        // Handle
        for (int i = 0; i < 7; i++) img.setRGB(2 + i, 13 - i, handleWood);
        // The one-pixel handle drawn above runs from (2,13) to (8,7), and these ferrule pixels
        // continue that diagonal to (10,5), just below the tip.
        img.setRGB(9, 6, ferrule); img.setRGB(10, 5, ferrule);
        // Bristle tip
        img.setRGB(11, 4, glowYellow); img.setRGB(12, 3, glowBright); img.setRGB(13, 2, glowBright);
        img.setRGB(14, 1, 0xFFFFFFFF); img.setRGB(12, 4, glowCore); img.setRGB(13, 3, glowYellow);
        img.setRGB(11, 3, glowYellow); img.setRGB(13, 4, glowCore);
        return img;
    }

    // ── Glow Essence ──
    private static BufferedImage createGlowEssence() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int amber = 0xFFFF8F00, gold = 0xFFFFC107, bright = 0xFFFFEB3B, white = 0xFFFFFFFF;
        // This fills a disc of radius 2.8 centred on (7.5,8.0). For example, (7,6) is about 2.06
        // away and (5,8) is 2.5, so both are in, while (7,5) at about 3.04 and (5,6) at about 3.20
        // are out. The disc therefore spans rows 6 to 10.
        for (int x = 5; x <= 10; x++) for (int y = 5; y <= 11; y++)
            if (Math.hypot(x - 7.5, y - 8.0) <= 2.8) img.setRGB(x, y, gold);
        // Drop shape
        img.setRGB(7, 3, gold); img.setRGB(8, 4, bright);
        // Inner core
        img.setRGB(7, 7, white); img.setRGB(8, 7, white); img.setRGB(7, 8, bright);
        // These amber pixels replace disc cells in row 9. The drop pixels (7,3) and (8,4) above
        // sit over the disc with row 5 left empty between them.
        img.setRGB(6, 9, amber); img.setRGB(9, 9, amber);
        return img;
    }

    // ── Ender Bundle ──
    private static BufferedImage createEnderBundle() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int obsidianDark = 0xFF1B1226, obsidianMid = 0xFF2F1F42, obsidianLight = 0xFF432D5E;
        int eyeGreen = 0xFF0D7377, eyeBright = 0xFF14FFEC, eyePupil = 0xFF1B1226;
        int stringPurple = 0xFF9D4EDD;

        // Bundle body
        for (int x = 4; x <= 11; x++) for (int y = 5; y <= 13; y++) img.setRGB(x, y, obsidianMid);
        // Rows 3 and 4 use the narrower span x 5..10 on top of the body's x 4..11. The string loop
        // that follows replaces all of row 5, so the body colour shows only from row 6 down.
        for (int x = 5; x <= 10; x++) { img.setRGB(x, 4, obsidianLight); img.setRGB(x, 3, obsidianDark); }
        // Binding string
        for (int x = 4; x <= 11; x++) img.setRGB(x, 5, stringPurple);
        // Eye fragment
        img.setRGB(7, 8, eyeBright); img.setRGB(8, 8, eyeBright);
        img.setRGB(7, 9, eyeGreen); img.setRGB(8, 9, eyePupil);
        return img;
    }

    // ── Ender Silk ──
    private static BufferedImage createEnderSilk() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int spoolWood = 0xFF5D4037, silkDark = 0xFF7B1FA2, silkMid = 0xFFAB47BC;
        int silkBright = 0xFFCE93D8, silkTeal = 0xFF00E5FF;

        // Thread ball
        for (int x = 4; x <= 11; x++) for (int y = 6; y <= 10; y++) img.setRGB(x, y, silkMid);
        img.setRGB(5, 7, silkBright); img.setRGB(6, 8, silkTeal);
        // The spool columns drawn next, at x 3 and 12, flank the ball's x 4..11 and reach one row
        // past it at each end, covering y 5 to 11.
        img.setRGB(9, 8, silkBright); img.setRGB(10, 9, silkTeal);
        // Spool handles
        for (int y = 5; y <= 11; y++) { img.setRGB(3, y, spoolWood); img.setRGB(12, y, spoolWood); }
        return img;
    }

    // ── Allay Terminal Block ──
    private static BufferedImage createAllayTerminalBlock() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int frameDark = 0xFF1A1C24, frameMid = 0xFF2D313D, frameLight = 0xFF454B5C;
        int screenBg = 0xFF0C141C, screenTeal = 0xFF00B4D8, screenBright = 0xFF70FFF3;

        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) {
            // All 256 pixels are written, so the block is fully opaque. The outer ring is
            // frameDark, the ring one pixel in is frameLight, and x,y 2..13 is screen.
            if (x == 0 || x == 15 || y == 0 || y == 15) img.setRGB(x, y, frameDark);
            else if (x == 1 || x == 14 || y == 1 || y == 14) img.setRGB(x, y, frameLight);
            else img.setRGB(x, y, screenBg);
        }
        // Allay face on screen
        img.setRGB(7, 5, screenTeal); img.setRGB(8, 5, screenTeal);
        img.setRGB(5, 6, screenBright); img.setRGB(6, 6, screenTeal); img.setRGB(9, 6, screenTeal); img.setRGB(10, 6, screenBright);
        img.setRGB(6, 7, screenBright); img.setRGB(7, 7, 0xFFFFFFFF); img.setRGB(8, 7, 0xFFFFFFFF); img.setRGB(9, 7, screenBright);
        img.setRGB(7, 8, screenTeal); img.setRGB(8, 8, screenTeal);
        img.setRGB(7, 9, screenBright); img.setRGB(8, 9, screenBright);
        // These three row-12 pixels lie inside the screen near its bottom edge, apart from the
        // face drawn on rows 5 to 9.
        img.setRGB(3, 12, screenBright); img.setRGB(5, 12, 0xFFFF5252); img.setRGB(12, 12, screenTeal);
        return img;
    }

    // ── Allay Pipe Block ──
    private static BufferedImage createAllayPipeBlock() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int casingDark = 0xFF1E222D, casingMid = 0xFF353B4B, glass = 0x884FC3F7;
        int energyTeal = 0xFF00E5FF, energyBright = 0xFFFFFFFF;
        // Every pixel first gets a checker pattern from the parity of x + y: (0,0) is casingDark
        // and (1,0) is casingMid.
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, (x + y) % 2 == 0 ? casingDark : casingMid);
        // glass has alpha 88, and setRGB replaces rather than blends. The window x,y 4..11
        // therefore becomes partly see-through instead of tinting the casing beneath it.
        for (int x = 4; x <= 11; x++) for (int y = 4; y <= 11; y++) img.setRGB(x, y, glass);
        // Energy beam through pipe
        for (int i = 5; i <= 10; i++) {
            // Rows 7 and 8 and columns 7 and 8 form a cross spanning 5 to 10, and where they meet
            // the later write wins. At i = 7 the row sets (7,8) white, then at i = 8 the column
            // sets it teal; (8,7) ends teal the same way. That leaves (7,7) teal and (8,8) white.
            img.setRGB(i, 7, energyTeal); img.setRGB(i, 8, energyBright);
            img.setRGB(7, i, energyTeal); img.setRGB(8, i, energyBright);
        }
        return img;
    }

    // ── Allay Hub Block ──
    private static BufferedImage createAllayHubBlock() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
        int metalDark = 0xFF192026, metalMid = 0xFF2D3740, diamondAccent = 0xFF00B4D8;
        int coreTeal = 0xFF00F5D4, coreWhite = 0xFFFFFFFF;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) {
            // The block is fully opaque. The one-pixel edge is metalDark, cells on either diagonal
            // (x == y or x + y == 15) take the accent and form an X, and the rest is metalMid.
            if (x == 0 || x == 15 || y == 0 || y == 15) img.setRGB(x, y, metalDark);
            else if (x == y || x + y == 15) img.setRGB(x, y, diamondAccent);
            else img.setRGB(x, y, metalMid);
        }
        // Central core
        for (int x = 6; x <= 9; x++) for (int y = 6; y <= 9; y++) img.setRGB(x, y, coreTeal);
        // The 4×4 core at x,y 6..9 replaced the X where it crosses the middle. These two white
        // pixels then sit on its main diagonal.
        img.setRGB(7, 7, coreWhite); img.setRGB(8, 8, coreWhite);
        return img;
    }

    // ── Echo Goat Skin (64×64) ──
    private static BufferedImage createEchoGoatSkin() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        int sculkDark = 0xFF0A141A, sculkFur = 0xFF12222B, sculkLight = 0xFF1D3543;
        int hornDark = 0xFF052B33, hornCyan = 0xFF00B4D8;
        int cyanGlow = 0xFF00F5D4, soulWhite = 0xFFE0FFFF;

        // Fill with dark fur base
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) {
            // (x + y) % 3 == 0 picks every third anti-diagonal, such as (0,0), (1,2) and (3,0),
            // for the lighter fur. This gives a diagonal stripe over the whole 64×64 sheet before
            // any other region is drawn.
            img.setRGB(x, y, (x + y) % 3 == 0 ? sculkLight : sculkFur);
        }
        // Eyes
        img.setRGB(2, 6, cyanGlow); img.setRGB(3, 6, soulWhite);
        img.setRGB(6, 6, cyanGlow); img.setRGB(7, 6, soulWhite);
        // Horns
        for (int x = 56; x < 64; x++) for (int y = 0; y < 16; y++) {
            // The horn region x 56..63, y 0..15 replaces the fur and alternates colour by row,
            // with cyan on even y. The vein loop after it draws rows 22, 25, 28, 31 and 34 across
            // x 20..34, since the next step, 37, exceeds 36.
            img.setRGB(x, y, y % 2 == 0 ? hornCyan : hornDark);
        }
        // Glowing vein patterns
        for (int y = 22; y <= 36; y += 3) for (int x = 20; x <= 34; x++) img.setRGB(x, y, cyanGlow);
        return img;
    }

    // ── Mod Icon (64×64) ──
    private static BufferedImage createModIcon() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        // bg has alpha F0, so the interior is slightly translucent, while the one-pixel border is
        // opaque.
        int bg = 0xF0101520, border = 0xFF2D3748;
        int teal = 0xFF00E5FF, brightTeal = 0xFF70FFF3;

        // Dark background
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) {
            if (x == 0 || x == 63 || y == 0 || y == 63) img.setRGB(x, y, border);
            else img.setRGB(x, y, bg);
        }
        // Diagonal and straight cross lines
        for (int d = 16; d <= 48; d++) {
            // For each d in 16..48 this writes the main diagonal (d,d), the anti-diagonal (63 − d,
            // d), column 32 and row 32. For example, d = 16 writes (16,16), (47,16), (32,16) and
            // (16,32).
            img.setRGB(d, d, teal); img.setRGB(63 - d, d, brightTeal);
            img.setRGB(32, d, brightTeal); img.setRGB(d, 32, teal);
        }
        // Central orb
        for (int x = 24; x <= 40; x++) for (int y = 24; y <= 40; y++) {
            // The orb is drawn after the lines, so within radius 7 of (32,32) it replaces them.
            // Radius 7 reaches only 25..39 inside the 24..40 loop box.
            double d = Math.hypot(x - 32, y - 32);
            if (d <= 7) img.setRGB(x, y, 0xFF00F5D4);
        }
        // The white centre pixel is written last, so nothing covers it.
        img.setRGB(32, 32, 0xFFFFFFFF);
        return img;
    }
}
