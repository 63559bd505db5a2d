/*
 * Defines a single shared screen route whose key string, report_image, is passed to ScreenRoute.
 */
package app.ui.compose;

public final class ReportImage extends ScreenRoute {
	public static final ReportImage INSTANCE = new ReportImage("report_image");

	/**
	 * Every ReportImage equals every other one, matching the constant hashCode, so separately
	 * built instances act as one in maps and sets.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ReportImage)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		return -511524927;
	}

	@Override
	public String toString() {
		return "ReportImage";
	}

	public ReportImage(String str) {
	super(str);
}
}
