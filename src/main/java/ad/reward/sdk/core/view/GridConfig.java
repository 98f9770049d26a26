/*
 * Holds grid dimensions starting at two columns and one row. The setters store any value
 * unchanged, including zero or negatives.
 */
package ad.reward.sdk.core.view;

public class GridConfig {
    public int columnCount = 2;
    public int rowCount = 1;

    public int getColumnCount() {
        return this.columnCount;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }
}
