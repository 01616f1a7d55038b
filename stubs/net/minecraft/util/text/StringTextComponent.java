// Stand-in for the game: a plain text, which nothing here shows.
package net.minecraft.util.text;

public class StringTextComponent {

	public StringTextComponent(String text) {
	}
}
