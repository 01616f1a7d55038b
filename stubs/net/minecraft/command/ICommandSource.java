// Stand-in for the game: what a command's feedback goes to.
package net.minecraft.command;

public interface ICommandSource {

	/** The source that stands for nobody. */
	ICommandSource field_213139_a_ = new ICommandSource() {
	};
}
