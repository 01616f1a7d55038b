// Stand-in for the game: what the mod calls of a world.
package net.minecraft.world;

import net.minecraft.world.storage.IWorldInfo;

public interface IWorld {

	IWorldInfo func_72912_H();
}
