package app.listeners;

/** The scratch card's name for PointsHelper's stored points. */
public class PrefsUtil extends PointsHelper {
}
