// Stand-in for Minecraft: where a block item places: the clicked block if it can be replaced, else in front of the face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getPlayer(), context.getHand(), context.hit);
        BlockPos clicked = context.getClickedPos();
        this.pos = context.getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(context.getClickedFace());
    }

    @Override
    public BlockPos getClickedPos() {
        return pos;
    }

    public boolean canPlace() {
        return getLevel().getBlockState(pos).canBeReplaced();
    }
}
