// Stand-in for the colour picker library's ColorPickerView; holds its wheel types.
package c.b.a;

public class c_2 {
    /** Wheel types: FLOWER shows round swatches. */
    public enum c_3 {
        FLOWER
    }
}
