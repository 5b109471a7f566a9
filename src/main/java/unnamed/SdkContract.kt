/*
 * Marker contracts on BaseContract, with a nested holder declaring no members.
 */
package unnamed

interface SdkContract : BaseContract {

    interface ContractHolder : BaseContract
}
