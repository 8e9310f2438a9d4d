package r2

/** The value StateSetterAdapter's case 21 stores (no file of the tree names a member of it): only its type is known. */
interface x_2
