// Stand-in for Minecraft: builds the list of boxes of one model part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /**
     * Deformation shrinks to one grow value here; Minecraft keeps a separate growth per axis.
     */
    public record Cube(int texU, int texV, float x, float y, float z, float width, float height, float depth, float grow) {
    }

    private final List<Cube> cubes = new ArrayList<>();
    private int texU, texV;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        texU = u;
        texV = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        return addBox(x, y, z, width, height, depth, CubeDeformation.NONE);
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth, CubeDeformation deformation) {
        cubes.add(new Cube(texU, texV, x, y, z, width, height, depth, deformation.grow()));
        return this;
    }

    public List<Cube> getCubes() {
        return List.copyOf(cubes);
    }
}
