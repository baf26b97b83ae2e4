/*
 * A payload-free event; RepairListFragment reloads its list when one is posted.
 */
package app.repair.ui;

public class RepairRefreshEvent {
}
