/*
 * An empty class with no members or behavior.
 */
package app.repair.ui;

public class RepairEmptyPlaceholder {
}
