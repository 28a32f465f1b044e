package app.employee;

/**
 * One employee of a selection list: the name shown, whether it is picked, and whether its details
 * are open.
 */
public class EmployeeItem {
    public String name;
    public boolean selected;
    public boolean expanded;

    public EmployeeItem(String name) {
        this.name = name;
    }
}
