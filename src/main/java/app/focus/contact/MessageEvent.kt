/*
 * Event object that carries a type code and optional string data: either a single value, or a
 * contact's ID, name, phone and image. Any field the chosen constructor does not set stays an
 * empty string and is never null.
 */
package app.focus.contact

class MessageEvent {
    /**
     * type has no default value, so every constructor must set it.
     */
    var type : Int

    var value : String =""

    var name :  String= ""

    var phone :String = ""

    var image  :String=""

    /**
     * This constructor and the five-argument one fill value; the one-argument one leaves it empty.
     */
    constructor(type: Int, stringValue: String) {
        this.type = type
        this.value = stringValue
    }
    constructor(type: Int){
        this.type = type
    }

    constructor(type: Int, contactID: String, name: String, phone: String, image: String) {
        this.type = type
        this.value = contactID
        this.name = name
        this.phone = phone
        this.image = image
    }
}
