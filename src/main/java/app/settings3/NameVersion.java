package app.settings3;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.e2_2;
import com.google.protobuf.g3_2;

public final class NameVersion extends GeneratedMessageLite implements e2_2 {
   private static volatile Parser PARSER;
   public static final int NAME_FIELD_NUMBER = 1;
   public static final int VERSION_FIELD_NUMBER = 2;
   private String name_ = "";
   private g3_2 version_;
   private static final NameVersion DEFAULT_INSTANCE = new NameVersion();
   private int bitField0_;

   public static NameVersion getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new NameVersion();
      case NEW_BUILDER:
         return new NameVersionBuilder(getDefaultInstance());
      case BUILD_MESSAGE_INFO:
         Object[] fieldNames = new Object[]{"bitField0_", "name_", "version_"};
         // Encoded field layout read by the lite runtime.
         String info = "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u1009\u0000";
         return newMessageInfo(DEFAULT_INSTANCE, info, fieldNames);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(NameVersion.class) {
               parser = PARSER;
               if (parser == null) {
                  DefaultInstanceBasedParser newParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  parser = newParser;
                  PARSER = newParser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final String getName() {
      return this.name_;
   }

   public final g3_2 getVersion() {
      g3_2 version = this.version_;
      if (version == null) {
         version = g3_2.getDefaultInstance();
      }

      return version;
   }

   public static void setName(NameVersion message, String name) {
      message.getClass();
      name.getClass();
      message.name_ = name;
   }

   public static void setVersion(NameVersion message, g3_2 version) {
      message.getClass();
      version.getClass();
      message.version_ = version;
      message.bitField0_ |= 1;
   }

   public static NameVersion getSharedInstance() {
      return DEFAULT_INSTANCE;
   }

   public static NameVersionBuilder newBuilder() {
      return (NameVersionBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   static {
      registerDefaultInstance(NameVersion.class, DEFAULT_INSTANCE);
   }
}
