package app.types;

import c.a.a.g.p;

/**
 * Single constant: a() returns the name "ID", and b() maps it to String.
 */
public enum IdScalarType implements p {
  ID {
    @Override
    public Class b() {
      return String.class;
    }

    @Override
    public String a() {
      return "ID";
    }
  };
}
