/*
 * Holds three public int constants, each named after its own hexadecimal value.
 */
package app.res;

public final class ResIds {

    public static final int ID_7F0800FF = 0x7f0800ff;
    public static final int ID_7F0801E5 = 0x7f0801e5;
    public static final int ID_7F08027E = 0x7f08027e;

}
