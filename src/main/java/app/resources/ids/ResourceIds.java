/*
 * Defines a fixed table of values with no logic: 391 public scalar int constants, all between 0x00
 * and 0x7B, and twelve public int arrays of 32-bit identifiers. The class has no methods, so it is
 * used only by reading these fields. The scalars are compile-time constants that javac copies into
 * each class that uses them, so a changed value reaches only callers that are recompiled; the
 * arrays are built once, when ResourceIds itself is initialized. Every array lists its entries in
 * ascending order, and several arrays share long runs of the same identifiers.
 */
package app.resources.ids;

/**
 * Identificadores de atributos de recursos: índices sueltos y arreglos de identificadores.
 */
@SuppressWarnings("ALL")
public final class ResourceIds {
    /**
     * Scalar values repeat across names: resAttrA0 and resAttrB2 are both 0x65, and 0x00 is held
     * by resAttrD4, resAttrI6, resAttrb and several more. Mapping a value back to one name is
     * therefore ambiguous. javac also rejects two of these constants with equal values as case
     * labels in one switch.
     */
    public static final int resAttrA = 0x1E;
    /**
     * Fields ending in 0 mostly climb by one per letter, but not evenly. resAttrB0 is 0x66 and
     * resAttrC0 is 0x68, so no field of this series holds 0x67. In the same way, resAttrH0 = 0x6D
     * is followed by resAttrI0 = 0x6F.
     */
    public static final int resAttrA0 = 0x65;
    /**
     * The uppercase fields ending in 1 form an unbroken run from resAttrA1 = 0x30 to resAttrZ1 =
     * 0x49, one step per letter: 0x30 plus 25 steps gives 0x49.
     */
    public static final int resAttrA1 = 0x30;
    /**
     * The series ending in 2 rises from 0x64 here to 0x72 at resAttrO2, then starts again at 0x00
     * with resAttrQ2. Comparing two of these values says nothing about the order of their letters.
     */
    public static final int resAttrA2 = 0x64;
    /**
     * The series ending in 3 jumps by four from resAttrA3 = 0x3C to resAttrB3 = 0x40, then climbs
     * by one.
     */
    public static final int resAttrA3 = 0x3C;
    /**
     * After resAttrB4 = 0x1C, the next field of this series, resAttrD4, starts again at 0x00.
     */
    public static final int resAttrA4 = 0x1B;
    public static final int resAttrA5 = 0x2B;
    /**
     * The series ending in 6 runs from 0x05 here to 0x0B at resAttrG6, then drops back to 0x00 at
     * resAttrI6. It drops to small values again at resAttra6, resAttrk6, resAttrn6, resAttrs6 and
     * resAttrv6.
     */
    public static final int resAttrA6 = 0x05;
    /**
     * The bare uppercase fields step by one from resAttrA = 0x1E to resAttrD = 0x21, then skip
     * 0x22 to reach resAttrE = 0x23.
     */
    public static final int resAttrB = 0x1F;
    public static final int resAttrB0 = 0x66;
    public static final int resAttrB1 = 0x31;
    public static final int resAttrB2 = 0x65;
    public static final int resAttrB3 = 0x40;
    public static final int resAttrB4 = 0x1C;
    public static final int resAttrB5 = 0x2C;
    public static final int resAttrB6 = 0x06;
    public static final int resAttrC = 0x20;
    public static final int resAttrC0 = 0x68;
    public static final int resAttrC1 = 0x32;
    public static final int resAttrC2 = 0x66;
    public static final int resAttrC3 = 0x41;
    public static final int resAttrC5 = 0x2D;
    public static final int resAttrC6 = 0x07;
    public static final int resAttrD = 0x21;
    public static final int resAttrD0 = 0x69;
    public static final int resAttrD1 = 0x33;
    public static final int resAttrD2 = 0x67;
    public static final int resAttrD3 = 0x42;
    public static final int resAttrD4 = 0x00;
    public static final int resAttrD5 = 0x2E;
    public static final int resAttrD6 = 0x08;
    public static final int resAttrE = 0x23;
    public static final int resAttrE0 = 0x6A;
    public static final int resAttrE1 = 0x34;
    public static final int resAttrE2 = 0x68;
    public static final int resAttrE3 = 0x43;
    public static final int resAttrE4 = 0x01;
    public static final int resAttrE5 = 0x2F;
    public static final int resAttrE6 = 0x09;
    /**
     * resAttrF jumps from the previous 0x23 to 0x36. From here the bare uppercase fields climb by
     * one, without gaps, up to resAttrZ = 0x4A.
     */
    public static final int resAttrF = 0x36;
    public static final int resAttrF0 = 0x6B;
    public static final int resAttrF1 = 0x35;
    public static final int resAttrF2 = 0x69;
    public static final int resAttrF3 = 0x44;
    public static final int resAttrF4 = 0x02;
    public static final int resAttrF5 = 0x30;
    public static final int resAttrF6 = 0x0A;
    public static final int resAttrG = 0x37;
    public static final int resAttrG0 = 0x6C;
    public static final int resAttrG1 = 0x36;
    public static final int resAttrG2 = 0x6A;
    public static final int resAttrG3 = 0x45;
    public static final int resAttrG4 = 0x03;
    public static final int resAttrG5 = 0x31;
    public static final int resAttrG6 = 0x0B;
    public static final int resAttrH = 0x38;
    public static final int resAttrH0 = 0x6D;
    public static final int resAttrH1 = 0x37;
    public static final int resAttrH2 = 0x6B;
    public static final int resAttrH3 = 0x46;
    public static final int resAttrH4 = 0x04;
    public static final int resAttrH5 = 0x32;
    public static final int resAttrI = 0x39;
    public static final int resAttrI0 = 0x6F;
    public static final int resAttrI1 = 0x38;
    public static final int resAttrI2 = 0x6C;
    public static final int resAttrI3 = 0x47;
    public static final int resAttrI4 = 0x05;
    public static final int resAttrI5 = 0x33;
    public static final int resAttrI6 = 0x00;
    public static final int resAttrJ = 0x3A;
    public static final int resAttrJ0 = 0x70;
    public static final int resAttrJ1 = 0x39;
    public static final int resAttrJ2 = 0x6D;
    public static final int resAttrJ3 = 0x48;
    public static final int resAttrJ4 = 0x06;
    public static final int resAttrJ5 = 0x34;
    public static final int resAttrJ6 = 0x01;
    public static final int resAttrK = 0x3B;
    public static final int resAttrK0 = 0x71;
    public static final int resAttrK1 = 0x3A;
    public static final int resAttrK2 = 0x6E;
    public static final int resAttrK3 = 0x49;
    public static final int resAttrK4 = 0x07;
    public static final int resAttrK5 = 0x35;
    public static final int resAttrK6 = 0x02;
    /**
     * resAttrL = 0x3C has the same value as resAttrA3, resAttrM1 and resAttrO5, so four
     * differently named fields share one value.
     */
    public static final int resAttrL = 0x3C;
    public static final int resAttrL0 = 0x72;
    public static final int resAttrL1 = 0x3B;
    public static final int resAttrL2 = 0x6F;
    public static final int resAttrL3 = 0x4A;
    public static final int resAttrL4 = 0x08;
    public static final int resAttrL5 = 0x36;
    public static final int resAttrL6 = 0x03;
    public static final int resAttrM = 0x3D;
    public static final int resAttrM0 = 0x74;
    public static final int resAttrM1 = 0x3C;
    public static final int resAttrM2 = 0x70;
    public static final int resAttrM3 = 0x4B;
    public static final int resAttrM4 = 0x09;
    public static final int resAttrM5 = 0x37;
    public static final int resAttrM6 = 0x04;
    public static final int resAttrN = 0x3E;
    public static final int resAttrN0 = 0x75;
    public static final int resAttrN1 = 0x3D;
    public static final int resAttrN2 = 0x71;
    public static final int resAttrN3 = 0x4C;
    public static final int resAttrN4 = 0x0A;
    public static final int resAttrN5 = 0x38;
    public static final int resAttrO = 0x3F;
    public static final int resAttrO0 = 0x76;
    public static final int resAttrO1 = 0x3E;
    public static final int resAttrO2 = 0x72;
    public static final int resAttrO3 = 0x4D;
    /**
     * resAttrO5 jumps to 0x3C from resAttrN5 = 0x38. No field ending in 5 holds 0x39 through 0x3B.
     */
    public static final int resAttrO5 = 0x3C;
    public static final int resAttrP = 0x40;
    public static final int resAttrP0 = 0x77;
    public static final int resAttrP1 = 0x3F;
    public static final int resAttrP3 = 0x4E;
    public static final int resAttrP4 = 0x00;
    public static final int resAttrP5 = 0x3D;
    public static final int resAttrQ = 0x41;
    public static final int resAttrQ0 = 0x78;
    public static final int resAttrQ1 = 0x40;
    public static final int resAttrQ2 = 0x00;
    public static final int resAttrQ3 = 0x4F;
    public static final int resAttrQ4 = 0x01;
    public static final int resAttrQ5 = 0x3E;
    public static final int resAttrR = 0x42;
    public static final int resAttrR0 = 0x79;
    public static final int resAttrR1 = 0x41;
    public static final int resAttrR2 = 0x01;
    public static final int resAttrR3 = 0x50;
    public static final int resAttrR4 = 0x02;
    public static final int resAttrR5 = 0x40;
    public static final int resAttrS = 0x43;
    public static final int resAttrS0 = 0x7A;
    public static final int resAttrS1 = 0x42;
    public static final int resAttrS2 = 0x02;
    public static final int resAttrS3 = 0x51;
    public static final int resAttrS4 = 0x03;
    public static final int resAttrS5 = 0x41;
    public static final int resAttrT = 0x44;
    public static final int resAttrT0 = 0x7B;
    public static final int resAttrT1 = 0x43;
    public static final int resAttrT2 = 0x03;
    public static final int resAttrT3 = 0x52;
    public static final int resAttrT4 = 0x04;
    public static final int resAttrT5 = 0x42;
    public static final int resAttrU = 0x45;
    public static final int resAttrU1 = 0x44;
    public static final int resAttrU2 = 0x04;
    public static final int resAttrU3 = 0x53;
    public static final int resAttrU4 = 0x05;
    public static final int resAttrU5 = 0x43;
    public static final int resAttrV = 0x46;
    /**
     * resAttrV0 restarts the series ending in 0 at 0x00, right after resAttrT0 = 0x7B, the largest
     * scalar value in the class.
     */
    public static final int resAttrV0 = 0x00;
    public static final int resAttrV1 = 0x45;
    public static final int resAttrV2 = 0x05;
    public static final int resAttrV3 = 0x55;
    public static final int resAttrV4 = 0x06;
    public static final int resAttrV5 = 0x44;
    public static final int resAttrW = 0x47;
    public static final int resAttrW0 = 0x01;
    public static final int resAttrW1 = 0x46;
    public static final int resAttrW2 = 0x06;
    public static final int resAttrW3 = 0x57;
    public static final int resAttrW4 = 0x07;
    public static final int resAttrW5 = 0x45;
    public static final int resAttrX = 0x48;
    public static final int resAttrX0 = 0x02;
    public static final int resAttrX1 = 0x47;
    public static final int resAttrX2 = 0x07;
    public static final int resAttrX3 = 0x58;
    public static final int resAttrX4 = 0x08;
    public static final int resAttrX5 = 0x47;
    public static final int resAttrY = 0x49;
    public static final int resAttrY0 = 0x03;
    public static final int resAttrY1 = 0x48;
    public static final int resAttrY2 = 0x08;
    public static final int resAttrY3 = 0x59;
    public static final int resAttrY4 = 0x09;
    public static final int resAttrZ = 0x4A;
    public static final int resAttrZ0 = 0x04;
    public static final int resAttrZ1 = 0x49;
    public static final int resAttrZ2 = 0x0D;
    public static final int resAttrZ3 = 0x5A;
    public static final int resAttrZ4 = 0x0A;
    public static final int resAttrZ5 = 0x00;
    /**
     * Lowercase fields begin here. Their suffix series keep the step-by-one pattern, for example
     * resAttra0 = 0x4B, resAttrb0 = 0x4C and resAttrc0 = 0x4D.
     */
    public static final int resAttra0 = 0x4B;
    public static final int resAttra1 = 0x05;
    public static final int resAttra2 = 0x4A;
    public static final int resAttra3 = 0x0E;
    public static final int resAttra4 = 0x5B;
    public static final int resAttra5 = 0x0B;
    public static final int resAttra6 = 0x01;
    /**
     * The bare lowercase fields count up from 0x00 at resAttrb to 0x08 at resAttrj. They then jump
     * to 0x0D at resAttrk and go on by one to resAttrx = 0x1A.
     */
    public static final int resAttrb = 0x00;
    public static final int resAttrb0 = 0x4C;
    public static final int resAttrb1 = 0x06;
    public static final int resAttrb2 = 0x4B;
    public static final int resAttrb3 = 0x0F;
    public static final int resAttrb4 = 0x5C;
    public static final int resAttrb5 = 0x0C;
    public static final int resAttrb6 = 0x02;
    public static final int resAttrc = 0x01;
    public static final int resAttrc0 = 0x4D;
    public static final int resAttrc1 = 0x0E;
    public static final int resAttrc2 = 0x4C;
    public static final int resAttrc3 = 0x10;
    public static final int resAttrc4 = 0x5E;
    public static final int resAttrc5 = 0x0D;
    public static final int resAttrc6 = 0x03;
    public static final int resAttrd = 0x02;
    public static final int resAttrd0 = 0x4E;
    public static final int resAttrd1 = 0x0F;
    public static final int resAttrd2 = 0x4D;
    public static final int resAttrd3 = 0x11;
    public static final int resAttrd4 = 0x5F;
    public static final int resAttrd5 = 0x0F;
    public static final int resAttrd6 = 0x04;
    public static final int resAttre = 0x03;
    public static final int resAttre0 = 0x4F;
    public static final int resAttre1 = 0x10;
    public static final int resAttre2 = 0x4E;
    public static final int resAttre3 = 0x12;
    public static final int resAttre4 = 0x60;
    public static final int resAttre5 = 0x10;
    public static final int resAttre6 = 0x05;
    public static final int resAttrf = 0x04;
    public static final int resAttrf0 = 0x50;
    public static final int resAttrf1 = 0x11;
    public static final int resAttrf2 = 0x4F;
    public static final int resAttrf3 = 0x13;
    public static final int resAttrf4 = 0x61;
    public static final int resAttrf5 = 0x11;
    public static final int resAttrf6 = 0x06;
    public static final int resAttrg = 0x05;
    public static final int resAttrg0 = 0x51;
    public static final int resAttrg1 = 0x12;
    public static final int resAttrg2 = 0x50;
    public static final int resAttrg3 = 0x14;
    public static final int resAttrg4 = 0x62;
    public static final int resAttrg5 = 0x12;
    public static final int resAttrg6 = 0x07;
    public static final int resAttrh = 0x06;
    public static final int resAttrh0 = 0x52;
    public static final int resAttrh1 = 0x13;
    public static final int resAttrh2 = 0x51;
    public static final int resAttrh3 = 0x15;
    public static final int resAttrh4 = 0x64;
    public static final int resAttrh5 = 0x13;
    public static final int resAttrh6 = 0x08;
    public static final int resAttri = 0x07;
    public static final int resAttri0 = 0x53;
    /**
     * resAttri1 is 0x16, three steps past resAttrh1 = 0x13. resAttri3 and resAttri5 hold the same
     * 0x16, so three fields of the i group share one value.
     */
    public static final int resAttri1 = 0x16;
    public static final int resAttri2 = 0x52;
    public static final int resAttri3 = 0x16;
    public static final int resAttri4 = 0x65;
    public static final int resAttri5 = 0x16;
    public static final int resAttri6 = 0x09;
    public static final int resAttrj = 0x08;
    public static final int resAttrj0 = 0x54;
    public static final int resAttrj1 = 0x19;
    public static final int resAttrj2 = 0x53;
    public static final int resAttrj3 = 0x17;
    public static final int resAttrj4 = 0x66;
    public static final int resAttrj5 = 0x17;
    public static final int resAttrk = 0x0D;
    public static final int resAttrk0 = 0x55;
    public static final int resAttrk1 = 0x1A;
    public static final int resAttrk2 = 0x54;
    public static final int resAttrk3 = 0x18;
    public static final int resAttrk4 = 0x67;
    public static final int resAttrk5 = 0x18;
    public static final int resAttrk6 = 0x00;
    public static final int resAttrl = 0x0E;
    public static final int resAttrl0 = 0x56;
    public static final int resAttrl1 = 0x1B;
    public static final int resAttrl2 = 0x55;
    public static final int resAttrl3 = 0x19;
    public static final int resAttrl4 = 0x68;
    public static final int resAttrl5 = 0x19;
    public static final int resAttrl6 = 0x01;
    public static final int resAttrm = 0x0F;
    public static final int resAttrm0 = 0x57;
    public static final int resAttrm1 = 0x22;
    public static final int resAttrm2 = 0x56;
    public static final int resAttrm3 = 0x1A;
    public static final int resAttrm4 = 0x69;
    public static final int resAttrm5 = 0x1A;
    public static final int resAttrn = 0x10;
    public static final int resAttrn0 = 0x58;
    public static final int resAttrn1 = 0x23;
    public static final int resAttrn2 = 0x57;
    public static final int resAttrn3 = 0x1C;
    public static final int resAttrn4 = 0x6A;
    public static final int resAttrn5 = 0x1B;
    public static final int resAttrn6 = 0x00;
    public static final int resAttro = 0x11;
    public static final int resAttro0 = 0x59;
    public static final int resAttro1 = 0x24;
    public static final int resAttro2 = 0x58;
    public static final int resAttro3 = 0x1D;
    public static final int resAttro4 = 0x6B;
    public static final int resAttro5 = 0x1C;
    public static final int resAttro6 = 0x01;
    public static final int resAttrp = 0x12;
    public static final int resAttrp0 = 0x5A;
    public static final int resAttrp1 = 0x25;
    public static final int resAttrp2 = 0x59;
    public static final int resAttrp3 = 0x1E;
    public static final int resAttrp5 = 0x1D;
    public static final int resAttrp6 = 0x03;
    public static final int resAttrq = 0x13;
    public static final int resAttrq0 = 0x5B;
    public static final int resAttrq1 = 0x26;
    public static final int resAttrq2 = 0x5A;
    public static final int resAttrq3 = 0x1F;
    public static final int resAttrq4 = 0x0F;
    public static final int resAttrq5 = 0x1E;
    public static final int resAttrq6 = 0x04;
    public static final int resAttrr = 0x14;
    public static final int resAttrr0 = 0x5C;
    public static final int resAttrr1 = 0x27;
    public static final int resAttrr2 = 0x5B;
    public static final int resAttrr3 = 0x20;
    public static final int resAttrr4 = 0x10;
    public static final int resAttrr5 = 0x1F;
    public static final int resAttrs = 0x15;
    public static final int resAttrs0 = 0x5D;
    public static final int resAttrs1 = 0x28;
    public static final int resAttrs2 = 0x5C;
    public static final int resAttrs3 = 0x21;
    public static final int resAttrs4 = 0x11;
    public static final int resAttrs5 = 0x20;
    public static final int resAttrs6 = 0x00;
    public static final int resAttrt = 0x16;
    public static final int resAttrt0 = 0x5E;
    public static final int resAttrt1 = 0x29;
    public static final int resAttrt2 = 0x5D;
    public static final int resAttrt3 = 0x22;
    public static final int resAttrt4 = 0x12;
    public static final int resAttrt5 = 0x21;
    public static final int resAttrt6 = 0x01;
    public static final int resAttru = 0x17;
    public static final int resAttru0 = 0x5F;
    public static final int resAttru1 = 0x2A;
    public static final int resAttru2 = 0x5E;
    public static final int resAttru3 = 0x36;
    public static final int resAttru4 = 0x13;
    public static final int resAttru5 = 0x22;
    public static final int resAttrv = 0x18;
    public static final int resAttrv0 = 0x60;
    public static final int resAttrv1 = 0x2B;
    public static final int resAttrv2 = 0x5F;
    public static final int resAttrv3 = 0x37;
    public static final int resAttrv4 = 0x14;
    public static final int resAttrv5 = 0x26;
    public static final int resAttrv6 = 0x00;
    public static final int resAttrw = 0x19;
    public static final int resAttrw0 = 0x61;
    public static final int resAttrw1 = 0x2C;
    public static final int resAttrw2 = 0x60;
    public static final int resAttrw3 = 0x38;
    public static final int resAttrw4 = 0x15;
    public static final int resAttrw5 = 0x27;
    public static final int resAttrw6 = 0x01;
    public static final int resAttrx = 0x1A;
    public static final int resAttrx0 = 0x62;
    public static final int resAttrx1 = 0x2D;
    public static final int resAttrx2 = 0x61;
    public static final int resAttrx3 = 0x39;
    public static final int resAttrx4 = 0x16;
    public static final int resAttrx5 = 0x28;
    public static final int resAttrx6 = 0x02;
    /**
     * resAttry skips 0x1B, leaving resAttrx = 0x1A and resAttry = 0x1C two apart. resAttrz = 0x1D
     * then sits one below resAttrA = 0x1E.
     */
    public static final int resAttry = 0x1C;
    public static final int resAttry0 = 0x63;
    public static final int resAttry1 = 0x2E;
    public static final int resAttry2 = 0x62;
    public static final int resAttry3 = 0x3A;
    public static final int resAttry4 = 0x17;
    public static final int resAttry5 = 0x29;
    public static final int resAttry6 = 0x03;
    public static final int resAttrz = 0x1D;
    public static final int resAttrz0 = 0x64;
    public static final int resAttrz1 = 0x2F;
    public static final int resAttrz2 = 0x63;
    public static final int resAttrz3 = 0x3B;
    public static final int resAttrz4 = 0x18;
    public static final int resAttrz5 = 0x2A;
    public static final int resAttrz6 = 0x04;

    // Arreglos de identificadores de atributos (0x0101xxxx del sistema, 0x7f04xxxx de la aplicación)
    public static final int[] resAttrSetA = new int[]{
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320,
        0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003f, 0x7f040040,
        0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400e0, 0x7f040143, 0x7f040144, 0x7f0401cf,
        0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228,
        0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f040230,
        0x7f040231, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040249, 0x7f040393, 0x7f040394,
        0x7f040395, 0x7f040396, 0x7f040397, 0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b,
        0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2,
        0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403a6, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9,
        0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0,
        0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b4, 0x7f0403b5, 0x7f0403b6, 0x7f0403b7,
        0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb, 0x7f0403bc, 0x7f0403bd, 0x7f0403be,
        0x7f0403bf, 0x7f0403c0, 0x7f0403c2, 0x7f0403c3, 0x7f0403c7, 0x7f0403c8, 0x7f0403c9,
        0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd, 0x7f0403d0, 0x7f0403da, 0x7f040438,
        0x7f040439, 0x7f04046c, 0x7f04047b, 0x7f040481, 0x7f040498, 0x7f040499, 0x7f04049a,
        0x7f0405b5, 0x7f0405b7, 0x7f0405b9, 0x7f0405d8
    };
    /**
     * Starts with 25 identifiers in the 0x0101 range, a different set from resAttrSetA. It holds
     * 0x010100d5–0x010100d9, 0x010100f6, 0x010103b3, 0x010103b4, 0x0101053b and 0x0101053c, but
     * not 0x010100d0 or the 0x01010320 run. Its last entry is 0x7f0403da. As in every array here,
     * the order is ascending, and both ranges are positive ints, so 0x0101 values sort first. New
     * entries must go in their sorted place, because Arrays.binarySearch gives undefined results
     * on unsorted input.
     */
    public static final int[] resAttrSetU0 = new int[]{
        0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7, 0x010100d8, 0x010100d9, 0x010100dc,
        0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
        0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010103b3, 0x010103b4, 0x010103b5,
        0x010103b6, 0x01010440, 0x0101053b, 0x0101053c, 0x7f040077, 0x7f040078, 0x7f040079,
        0x7f0400e0, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f040110, 0x7f040140,
        0x7f040143, 0x7f040144, 0x7f040222, 0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226,
        0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d,
        0x7f04022e, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233, 0x7f040234, 0x7f040249,
        0x7f04038a, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397, 0x7f040398,
        0x7f040399, 0x7f04039a, 0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f,
        0x7f0403a0, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403a6,
        0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ad,
        0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b4,
        0x7f0403b5, 0x7f0403b6, 0x7f0403b7, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb,
        0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c2, 0x7f0403c3,
        0x7f0403c7, 0x7f0403c8, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd,
        0x7f0403d0, 0x7f0403d5, 0x7f0403da
    };
    /**
     * Uses the same 27 opening identifiers in the 0x0101 range as resAttrSetA, but its 0x7f04 part
     * differs. 0x7f040144, 0x7f040396–0x7f040398 and 0x7f0403ae are absent, while 0x7f04043a is
     * present only here. Positions therefore drift: 0x7f0401cf is at index 35 in resAttrSetA but
     * at index 34 here.
     */
    public static final int[] resAttrSetP2 = new int[]{
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x0101031f, 0x01010320,
        0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440, 0x7f04003f, 0x7f040040,
        0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400e0, 0x7f040143, 0x7f0401cf, 0x7f040222,
        0x7f040223, 0x7f040224, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229,
        0x7f04022a, 0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f040230, 0x7f040231,
        0x7f040232, 0x7f040233, 0x7f040234, 0x7f040249, 0x7f040393, 0x7f040394, 0x7f040395,
        0x7f040399, 0x7f04039d, 0x7f04039e, 0x7f04039f, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4,
        0x7f0403a5, 0x7f0403a6, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab,
        0x7f0403ac, 0x7f0403ad, 0x7f0403b0, 0x7f0403b5, 0x7f0403b6, 0x7f0403b9, 0x7f0403ba,
        0x7f0403bb, 0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c2,
        0x7f0403c3, 0x7f0403c7, 0x7f0403c8, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc,
        0x7f0403cd, 0x7f0403d0, 0x7f0403da, 0x7f040438, 0x7f040439, 0x7f04043a, 0x7f04046c,
        0x7f04047b, 0x7f040481, 0x7f040498, 0x7f040499, 0x7f04049a, 0x7f0405b5, 0x7f0405b7,
        0x7f0405b9, 0x7f0405d8
    };
    /**
     * Matches the opening of resAttrSetA, except that 0x010101b5 and 0x010101b6 sit between
     * 0x01010140 and 0x0101031f. Every later shared identifier therefore moves two places:
     * 0x0101031f is index 13 in resAttrSetA and index 15 here. The array also adds 0x7f04013f and
     * 0x7f0401a6 and leaves out 0x7f0403a5 and 0x7f0403bc. It ends at 0x7f0405b9, without
     * 0x7f0405b5 or 0x7f0405d8. An index that is valid for one array cannot be reused for another.
     */
    public static final int[] resAttrSetP4 = new int[]{
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f, 0x01010140, 0x010101b5, 0x010101b6,
        0x0101031f, 0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5, 0x010103b6, 0x010103fa, 0x01010440,
        0x7f04003f, 0x7f040040, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400e0, 0x7f04013f,
        0x7f040143, 0x7f040144, 0x7f0401a6, 0x7f0401cf, 0x7f040222, 0x7f040223, 0x7f040224,
        0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b,
        0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233,
        0x7f040234, 0x7f040249, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397,
        0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e,
        0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a6,
        0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac, 0x7f0403ad,
        0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3, 0x7f0403b4,
        0x7f0403b5, 0x7f0403b6, 0x7f0403b7, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb,
        0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c2, 0x7f0403c3, 0x7f0403c7,
        0x7f0403c8, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd, 0x7f0403d0,
        0x7f0403da, 0x7f040438, 0x7f040439, 0x7f04046c, 0x7f04047b, 0x7f040481, 0x7f04049a,
        0x7f0405b7, 0x7f0405b9
    };
    /**
     * Holds eleven identifiers, all in the 0x7f04 range. They are 0x7f04005d, then
     * 0x7f040191–0x7f040196, then 0x7f040198–0x7f04019a, then 0x7f040422. None of them appears in
     * any other array here. The field is final, but the elements of the array are not, so a write
     * to an element is seen by every reader.
     */
    public static final int[] resAttrSetC4 = new int[]{
        0x7f04005d, 0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194,
        0x7f040195, 0x7f040196, 0x7f040198, 0x7f040199, 0x7f04019a,
        0x7f040422
    };
    /**
     * Starts with only nine 0x0101 identifiers: 0x010100c4, 0x010100f4–0x010100fa without
     * 0x010100f6, 0x010103b5 and 0x010103b6. It then follows the 0x7f0403 run of resAttrSetA but
     * leaves out 0x7f0403b5. Its last four entries, 0x7f04041a, 0x7f04041f, 0x7f040424 and
     * 0x7f040426, appear in no other array in the class.
     */
    public static final int[] resAttrSetO4 = new int[]{
        0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
        0x010103b5, 0x010103b6, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f0400e0, 0x7f040143,
        0x7f040144, 0x7f040249, 0x7f040393, 0x7f040394, 0x7f040395, 0x7f040396, 0x7f040397,
        0x7f040398, 0x7f040399, 0x7f04039a, 0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e,
        0x7f04039f, 0x7f0403a0, 0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5,
        0x7f0403a6, 0x7f0403a7, 0x7f0403a8, 0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac,
        0x7f0403ad, 0x7f0403ae, 0x7f0403af, 0x7f0403b0, 0x7f0403b1, 0x7f0403b2, 0x7f0403b3,
        0x7f0403b4, 0x7f0403b6, 0x7f0403b7, 0x7f0403b8, 0x7f0403b9, 0x7f0403ba, 0x7f0403bb,
        0x7f0403bc, 0x7f0403bd, 0x7f0403be, 0x7f0403bf, 0x7f0403c0, 0x7f0403c2, 0x7f0403c3,
        0x7f0403c7, 0x7f0403c8, 0x7f0403c9, 0x7f0403ca, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd,
        0x7f0403d0, 0x7f0403da, 0x7f04041a, 0x7f04041f, 0x7f040424,
        0x7f040426
    };
    /**
     * Ten identifiers, all in the 0x7f04 range. Nine of them also occur in resAttrSetA, while
     * 0x7f040437 occurs only here, between 0x7f0401cf and 0x7f040439.
     */
    public static final int[] resAttrSetY5 = new int[]{
        0x7f04003f, 0x7f040040, 0x7f0401cf, 0x7f040437, 0x7f040439, 0x7f04046c, 0x7f040498, 0x7f040499,
        0x7f04049a, 0x7f0405b7
    };
    /**
     * Two identifiers, 0x7f04044f and 0x7f040452, found in no other array of the class. Only
     * positions 0 and 1 are valid.
     */
    public static final int[] resAttrSetJ6 = new int[]{0x7f04044f, 0x7f040452};
    /**
     * Each of its five identifiers also appears in resAttrSetA, at other positions. For example,
     * 0x010100dc is at index 0 here but at index 2 there, and 0x0101031f is at index 1 here but at
     * index 13 there.
     */
    public static final int[] resAttrSetM6 = new int[]{0x010100dc, 0x0101031f, 0x7f0403b5, 0x7f040438, 0x7f0405d8};
    /**
     * Pairs 0x010100d0, which is also listed in resAttrSetA, resAttrSetP2 and resAttrSetP4, with
     * 0x7f040145. Elsewhere, 0x7f040145 appears only as the first entry of resAttrSetH6.
     */
    public static final int[] resAttrSetR6 = new int[]{0x010100d0, 0x7f040145};
    /**
     * All twelve identifiers also occur in resAttrSetA and resAttrSetP2, and resAttrSetP4 holds
     * all of them but 0x7f0405b5. The first nine form the consecutive run 0x01010320 through
     * 0x01010328, followed by 0x010103fa and 0x01010440.
     */
    public static final int[] resAttrSetU6 = new int[]{
        0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
        0x01010440, 0x7f0405b5
    };
    /**
     * Five identifiers: 0x7f040145, shared with resAttrSetR6, then the consecutive run 0x7f0404ad
     * through 0x7f0404b0. Ascending order keeps 0x7f040145 at index 0 and the run at indexes 1 to
     * 4.
     */
    public static final int[] resAttrSetH6 = new int[]{0x7f040145, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0};
}
