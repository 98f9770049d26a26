package app.referrer.core.model;

/** One tool of the toolkit list: its icon, title and the route its click opens. */
public class ToolkitItem {
    public int icon;
    public int title;
    public String route;

    public ToolkitItem(int icon, int title, String route) {
        this.icon = icon;
        this.title = title;
        this.route = route;
    }
}
