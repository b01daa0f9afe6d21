package de.rendavia.mticket.backend.structure;

/**
 * The port of a backend that is not reached on its protocol's default port.
 */
public class Port {

    private final int number;

    public Port(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
