/*
 * Drives the echo goat and its summoning horn through a Scene, which supplies a server level, a
 * player and a client, and checks the results through public entity, item and renderer calls.
 * summon puts the horn in hotbar slot 0, uses it and fetches the spawned goat from the level. goat
 * creates an ownerless goat directly. tick advances the level a set number of times, so that timed
 * phases such as emerging, cooldown and digging can be reached.
 */
package com.telvodex.frostfreunde.entity;

import static com.telvodex.frostfreunde.FrostFreunde.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import com.telvodex.frostfreunde.Scene;
import com.telvodex.frostfreunde.client.renderer.EchoGoatRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.GoatRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.*;
import org.junit.jupiter.api.Test;

class EchoGoatEntityTest {
    static void tick(Scene s, int n) {
        for (int i = 0; i < n; i++) s.level.tick();
    }

    static EchoGoatEntity summon(Scene s, ItemStack horn) {
        s.player.getInventory().setItem(0, horn);
        assertEquals(SUCCESS, s.player.gameMode.useItem(s.player, s.level, horn, MAIN_HAND));
        // Every test here calls summon before goat, so the first goat found is the summoned one;
        // findFirst().get() throws if the use spawned none.
        return (EchoGoatEntity) s.level.getAllEntities().stream().filter(e -> e instanceof EchoGoatEntity).findFirst().get();
    }

    static EchoGoatEntity goat(Scene s) {
        // The LOAD reason leaves the goat with no owner, which is why Alex can mount it in
        // goatIgnoresUseWhileEmergingOrDiggingAndUnownedTakesOneRider.
        EchoGoatEntity g = ECHO_GOAT_ENTITY.create(s.level, EntitySpawnReason.LOAD);
        s.level.addFreshEntity(g);
        return g;
    }

    @Test
    void hornSummonsAGoatOnlyItsOwnerRidesThatDigsAwayAlone() {
        Scene s = new Scene();
        ServerPlayer p = s.player, alex = new ServerPlayer(s.level, "Alex");
        ItemStack horn = new ItemStack(ECHO_GOAT_HORN);
        EchoGoatEntity g = summon(s, horn);
        assertEquals(new BlockPos(0, 0, 2), g.blockPosition());
        assertEquals(p.getUUID(), g.getOwnerUuid());
        assertEquals(Pose.EMERGING, g.getPose());
        assertEquals("Summons your Echo Goat", horn.getTooltipLines(Item.TooltipContext.EMPTY, p, TooltipFlag.NORMAL).get(1).getString());
        // 35 ticks carry the goat out of its EMERGING pose; using it any sooner returns PASS.
        tick(s, 35);
        alex.interactOn(g, MAIN_HAND);
        assertFalse(alex.isPassenger());
        assertEquals("This Echo Goat belongs to someone else", alex.messages.get(0).getString());
        p.interactOn(g, MAIN_HAND);
        assertSame(g, p.getVehicle());
        p.setYRot(90);
        p.setXRot(20);
        g.setOnGround(true);
        // The goat is on the ground, so the jump of strength 90 takes effect on the next tick;
        // body yaw then follows the rider's 90, and pitch is half the rider's 20.
        g.onPlayerJump(90);
        tick(s, 1);
        assertEquals(90, g.yBodyRot);
        assertEquals(10, g.getXRot());
        assertEquals(0.9, g.getDeltaMovement().y, 1e-6);
        p.stopRiding();
        tick(s, 100);
        ValueOutput out = new ValueOutput();
        g.saveWithoutId(out);
        g.discard();
        EchoGoatEntity copy = goat(s);
        copy.load(new ValueInput(out.values()));
        assertEquals(p.getUUID(), copy.getOwnerUuid());
        tick(s, 463);
        // By now 35 + 1 + 100 + 463 = 599 ticks have passed since the horn was used, so a
        // remaining fraction of 1/600 fits a 600-tick cooldown with one tick to go.
        assertEquals(1 / 600f, p.getCooldowns().getCooldownPercent(horn, 0), 1e-6);
        tick(s, 37);
        // The loaded copy is digging once 100 + 463 + 37 = 600 ticks have passed since the rider
        // got off, and 35 ticks later it is gone from the level.
        assertEquals(Pose.DIGGING, copy.getPose());
        tick(s, 35);
        assertFalse(s.level.getAllEntities().contains(copy));
    }

    @Test
    void rendererFromTheLayerShowsBothHornsNoRam() {
        Scene s = new Scene();
        var r = (EchoGoatRenderer) EntityRendererRegistry.get(ECHO_GOAT_ENTITY).create(new EntityRendererProvider.Context());
        GoatRenderState st = r.createRenderState();
        // The fields are preset to the opposite of the expected values, so the asserts prove that
        // extractRenderState wrote them.
        st.hasLeftHorn = st.hasRightHorn = false;
        st.rammingXHeadRot = 1;
        r.extractRenderState(goat(s), st, 0);
        assertTrue(st.hasLeftHorn && st.hasRightHorn);
        assertEquals(0, st.rammingXHeadRot);
    }

    /**
     * Puts stone at the given heights in the column at x 0, z 2, where the horn spawns the goat,
     * and returns the goat's Y.
     */
    static double spawnY(int... stone) {
        Scene s = new Scene();
        for (int y : stone) s.level.setBlock(new BlockPos(0, y, 2), Blocks.STONE.defaultBlockState(), 3);
        return summon(s, new ItemStack(ECHO_GOAT_HORN)).getY();
    }

    @Test
    void hornLiftsOntoFreeSolidAndDropsOntoGroundTwoBelow() {
        // A stone at 0 lifts the goat to 1. Stones at 0 and 1 leave no free space above, so it
        // stays at 0. A stone at -2 drops it to -1. A stone at -1, or no stone at all, keeps it at
        // 0.
        assertEquals(1, spawnY(0));
        assertEquals(0, spawnY(0, 1));
        assertEquals(-1, spawnY(-2));
        assertEquals(0, spawnY(-1));
        assertEquals(0, spawnY());
    }

    @Test
    void goatIgnoresUseWhileEmergingOrDiggingAndUnownedTakesOneRider() {
        Scene s = new Scene();
        ServerPlayer p = s.player, alex = new ServerPlayer(s.level, "Alex");
        assertEquals(PASS, p.interactOn(summon(s, new ItemStack(ECHO_GOAT_HORN)), MAIN_HAND));
        EchoGoatEntity g = goat(s);
        alex.interactOn(g, MAIN_HAND);
        // The ownerless goat already carries Alex and takes no second rider.
        assertEquals(PASS, p.interactOn(g, MAIN_HAND));
        alex.stopRiding();
        // After 600 ticks the riderless, ownerless goat ignores use again.
        tick(s, 600);
        assertEquals(PASS, p.interactOn(g, MAIN_HAND));
    }

    @Test
    void riddenGoatScalesInputAndJumpsOncePerPressFromGround() {
        Scene s = new Scene();
        EchoGoatEntity g = goat(s);
        s.player.interactOn(g, MAIN_HAND);
        s.player.xxa = 1;
        s.player.zza = -1;
        g.onPlayerJump(45);
        tick(s, 1);
        // strafe 1 halved and reverse 1 quartered, times speed 0.3
        assertEquals(0.15, g.getX(), 1e-6);
        assertEquals(-0.075, g.getZ(), 1e-6);
        assertEquals(0, g.getDeltaMovement().y);
        g.setOnGround(true);
        // The jump of 45 was pressed while off the ground and fires once the goat is grounded,
        // giving 0.54 upward speed.
        tick(s, 1);
        assertEquals(0.54, g.getDeltaMovement().y, 1e-6);
        g.setDeltaMovement(0, 0, 0);
        tick(s, 1);
        g.onPlayerJump(90);
        // handleStopJump cancels the jump queued just before it, so no upward speed is added.
        g.handleStopJump();
        tick(s, 1);
        assertEquals(0, g.getDeltaMovement().y);
    }
}
