package app.types;

import com.apollographql.apollo.api.ScalarType;

/**
 * Single constant: typeName() returns the name "ID", and javaType() maps it to String.
 */
public enum IdScalarType implements ScalarType {
  ID {
    @Override
    public Class javaType() {
      return String.class;
    }

    @Override
    public String typeName() {
      return "ID";
    }
  };
}
