/*
 * Defines a single shared screen route whose key string, rating_prompt, is passed to ScreenRoute.
 */
package app.ui.compose;

public final class RatingPrompt extends ScreenRoute {
	public static final RatingPrompt INSTANCE = new RatingPrompt("rating_prompt");

	/**
	 * Every RatingPrompt equals every other one, matching the constant hashCode, so separately
	 * built instances act as one in maps and sets.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof RatingPrompt)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return 265730407;
	}

	@Override
	public String toString() {
		return "RatingPrompt";
	}

	public RatingPrompt(String str) {
	super(str);
}
}
