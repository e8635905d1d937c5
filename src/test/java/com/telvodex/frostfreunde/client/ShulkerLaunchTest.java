/*
 * Tests the launch key of the levitating netherite chestplate. It covers a launch from the ground,
 * the 600-tick cooldown shown in whole seconds, refusals in the air or in water, silence without
 * the chestplate, and the server's own checks on a launch payload. Each instance builds a fresh
 * scene with the chestplate worn and both the server and client player on the ground.
 */
package com.telvodex.frostfreunde.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.InputConstants;
import com.telvodex.frostfreunde.FrostFreunde;
import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.network.ShulkerLaunchPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ShulkerLaunchTest {
    static final String GROUND = "You can only launch while standing on the ground";
    final Scene s = new Scene();
    final ItemStack chest = new ItemStack(FrostFreunde.LEVITATING_NETHERITE_CHESTPLATE);

    ShulkerLaunchTest() {
        s.player.setItemSlot(EquipmentSlot.CHEST, chest);
        s.player.setOnGround(true);
        s.client.player.setOnGround(true);
    }

    void water() {
        s.level.setBlock(new BlockPos(0, 0, 0), Blocks.WATER.defaultBlockState(), 3);
    }

    /**
     * Gives the player a horizontal motion to show that a launch keeps x and z, clicks the X key
     * the given number of times, runs one client tick and returns the first chat message, or an
     * empty string.
     */
    String press(int times) {
        s.player.setDeltaMovement(0.3, 0, -0.2);
        for (int i = 0; i < times; i++) KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_X));
        s.client.tick();
        var m = s.client.player.messages;
        return m.isEmpty() ? "" : m.remove(0).getString();
    }

    @Test
    void launchKeyLaunchesFromGroundThenCoolsDown600Ticks() {
        // Two clicks in one tick: the first launches with no message and the second meets the new
        // cooldown, 600 ticks shown as 30 s.
        assertEquals("Shulker launch recharging: 30 s", press(2));
        var v = s.player.getDeltaMovement();
        assertArrayEquals(new double[] {0.3, 1.75, -0.2}, new double[] {v.x, v.y, v.z});
        // With 599 ticks passed, one tick is left, which still shows as 1 s.
        for (int i = 0; i < 599; i++) s.level.tick();
        assertEquals("Shulker launch recharging: 1 s", press(1));
        s.level.tick();
        // Once the cooldown has ended, a client player off the ground gets the ground message.
        s.client.player.setOnGround(false);
        assertEquals(GROUND, press(1));
        s.client.player.setOnGround(true);
        // Back on the ground, the launch happens without a message.
        assertEquals("", press(1));
        assertEquals(1.75, s.player.getDeltaMovement().y);
    }

    @Test
    void keyRefusesInWaterAndIgnoresAPlayerWithoutTheChestplate() {
        water();
        // Water at the origin is refused with the ground message although both players are flagged
        // on the ground.
        assertEquals(GROUND, press(1));
        s.player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        // Without the chestplate the key does nothing and prints nothing.
        assertEquals("", press(1));
    }

    @Test
    void serverRechecksEveryConditionOfAPayload() {
        // Each case breaks one condition on the server player alone and sends the payload
        // directly, skipping the client's key checks; the vertical motion must stay 0.
        for (int i = 0; i < 5; i++) {
            var t = new ShulkerLaunchTest();
            var p = t.s.player;
            switch (i) {
                case 0 -> p.setOnGround(false);
                case 1 -> p.getAbilities().flying = true;
                case 2 -> t.water();
                // A one-tick cooldown on the chestplate is enough to refuse.
                case 3 -> p.getCooldowns().addCooldown(t.chest, 1);
                default -> p.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
            }
            ClientPlayNetworking.send(new ShulkerLaunchPayload());
            assertEquals(0, p.getDeltaMovement().y);
        }
    }
}
