package id.obtalor.android.app.model;

/** The contact (orderer) details on a checkout form. */
public class ModelContactExpen extends ModelContact {
}
