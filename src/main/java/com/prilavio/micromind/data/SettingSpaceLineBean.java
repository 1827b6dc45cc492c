/*
 * Holds only an int id, defaulting to 0, which alone drives equality and hashing.
 */
package com.prilavio.micromind.data;

public final class SettingSpaceLineBean {
    private final int id;

    // Bit 0 of the mask selects the default id of 0
    public SettingSpaceLineBean(int i, int i2) {
        // For example, (7, 1) yields id 0 and (7, 0) yields id 7; higher mask bits are ignored.
        this.id = (i2 & 1) != 0 ? 0 : i;
    }

    public SettingSpaceLineBean() {
        this(0, 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SettingSpaceLineBean) && this.id == ((SettingSpaceLineBean) obj).id;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.id);
    }

    @Override
    public String toString() {
        return "SettingSpaceLineBean(id=" + this.id + ")";
    }
}
