// Stand-in for the colour picker library's OnColorSelectedListener: told of each pick.
package c.b.a;

public interface e_2 {
    void a(int colour);
}
